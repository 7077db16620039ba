/*
 * Checks the draw bet row models: how each of the four row types joins its entries into a
 * combination string, how rows compare and hash, and the order in which validateItem reports
 * problems. complete() builds one row of each type with every entry filled, and partial() builds
 * the same rows with one entry left blank. ready() fills in the schedule and the amount limits
 * that validation reads.
 */
package com.welrevia.stl.ui.draw.models

import org.junit.Assert.assertEquals
import org.junit.Test

class DrawBetModelsTest {
    private fun complete() = listOf(DrawBet2dModel("12", "31"), DrawBet2dStlModel("1", "2"),
        DrawBet3dModel("1", "2", "3"), DrawBet4dModel("1", "2", "3", "4"))

    private fun partial() = listOf(DrawBet2dModel("12", ""), DrawBet2dStlModel("", "2"),
        DrawBet3dModel("1", "", "3"), DrawBet4dModel("1", "2", "3", ""))

    private fun DrawBetBaseModel.ready() = apply {
        selectedDateTime = "9:00 PM"
        // With limits of 5 and 100 and a bet of 100, the amount sits exactly on the upper bound
        // and must still pass.
        minimumBetAmount = 5
        maximumBetAmount = 100
        betAmount = "100"
    }

    @Test
    fun combinationStringsNeedEveryEntry() {
        assertEquals(listOf("12-31", "1-2", "1-2-3", "1-2-3-4"), complete().map { it.toCombinationString() })
        // A single blank entry gives an empty string rather than a partial join.
        assertEquals(listOf("", "", "", ""), partial().map { it.toCombinationString() })
    }

    @Test
    fun rowsStayDistinctAndKeepTheirHashWhenFilled() {
        val rows = listOf(DrawBet3dModel(), DrawBet3dModel(), DrawBet4dModel(), DrawBet4dModel())
        // Rows of the same type built with the same empty entries still count as four set members,
        // so equality is not by content.
        assertEquals(4, rows.toSet().size)
        val hashes = rows.map { it.hashCode() }
        (rows[0] as DrawBet3dModel).entry1 = "1"
        (rows[2] as DrawBet4dModel).entry1 = "1"
        // Hashes are taken before the edit, so a hash that followed the entries would fail here
        // and lose the row inside hash-based collections.
        assertEquals(hashes, rows.map { it.hashCode() })
    }

    @Test
    fun validationGivesTheRowsFirstProblem() {
        listOf(DrawBet2dModel(), DrawBet2dStlModel(), DrawBet3dModel(), DrawBet4dModel()).forEach {
            it.setError("old")
            // Empty rows report no error even with an old error set, and validation resets
            // errorsContent.
            assertEquals(BetErrors.NoError, it.validateItem())
            assertEquals("", it.errorsContent)
        }
        partial().forEach { assertEquals(BetErrors.CombinationError, it.ready().validateItem()) }
        complete().forEach {
            assertEquals(BetErrors.NoError, it.ready().validateItem())
            // 4.99 and 100.01 fall just outside the 5 to 100 limits set by ready(), so each gives
            // AmountError even with valid entries.
            it.betAmount = "4.99"
            assertEquals(BetErrors.AmountError, it.validateItem())
            it.betAmount = "100.01"
            assertEquals(BetErrors.AmountError, it.validateItem())
            // The amount is still out of range here, so getting ScheduleError shows the schedule
            // is checked before the amount.
            it.selectedDateTime = ""
            assertEquals(BetErrors.ScheduleError, it.validateItem())
        }
    }
}
