/*
 * Checks the win summary of slips built with a ratio of 10 to 4500. hasWinner is true, false or
 * null for won, lost or undrawn slips, and wonAmount is null unless some record won. A slip with a
 * schedule and a credit history is also round-tripped through Java serialization, and an equal
 * object is expected back.
 */
package com.welrevia.stl.data.remote.response

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class BetGameTransactionResponseTest {

    private fun slip(vararg records: BetGameRecordResponse) =
        BetGameTransactionResponse(ratioBet = 10, ratioWin = 4500, records = records.toList())

    private fun record(combination: String, type: String, amount: Int, isWinner: Boolean?) =
        BetGameRecordResponse(combination = combination, type = type, amount = amount, isWinner = isWinner)

    @Test
    fun wonSlipSumsTheWinningsOfItsWinners() {
        // 20 on target wins 20 * 4500 / 10; 60 rambled on 6 orderings wins as 10 on target.
        val slip = slip(record("1-2-3", "T", 20, true), record("4-5-6", "T", 10, false), record("7-8-9", "R", 60, true))
        assertEquals(true, slip.hasWinner())
        // 9000 from the target plus 4500 from the ramble; the losing 10 adds nothing.
        assertEquals(13500, slip.wonAmount())
    }

    @Test
    fun slipWithItsScheduleAndRecordsSerializes() {
        val slip = slip(record("1-2-3", "T", 20, true).apply { credits = listOf(CreditsHistoryResponse(operation = "bet", amount = 20)) })
            .apply { schedule = BetGameTransactionScheduleResponse(name = "9:00 PM") }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(slip) }.toByteArray()
        assertEquals(slip, ObjectInputStream(bytes.inputStream()).readObject())
    }

    @Test
    fun lostSlipHasNoWinnings() {
        // One lost record and one undrawn record still make a lost slip, with no amount.
        val slip = slip(record("1-2-3", "T", 20, false), record("4-5-6", "T", 10, null))
        assertEquals(false, slip.hasWinner())
        assertEquals(null, slip.wonAmount())
    }

    @Test
    fun undrawnSlipHasNoResult() {
        val slip = slip(record("1-2-3", "T", 20, null), record("4-5-6", "R", 10, null))
        assertEquals(null, slip.hasWinner())
        assertEquals(null, slip.wonAmount())
    }
}
