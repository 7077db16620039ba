/*
 * Stores the two entries of an STL 2D bet on DrawBetBaseModel, tagged as DRAW_2D, and works the
 * same way as DrawBet2dModel. resetData and isValidTransaction call the base first, then handle
 * the entries. validateItem rules on the entries and passes to the base only when both are filled.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

/**
 * Model for STL 2D bet
 */
class DrawBet2dStlModel(
    var entry1: String = "",
    var entry2: String = ""
) : DrawBetBaseModel() {

    init {
        draws = Draws.DRAW_2D
    }

    override fun toCombinationString(): String {
        val combination = mutableListOf<String>()
        if (entry1.isNotBlank()) {
            combination.add(entry1)
        }
        if (entry2.isNotBlank()) {
            combination.add(entry2)
        }
        // Returns "" unless both entries are filled, so "5" and "9" give "5-9".
        return if (combination.size == 2) {
            combination.joinToString(separator = "-")
        } else {
            ""
        }
    }

    override fun resetData() {
        super.resetData()
        entry1 = ""
        entry2 = ""
    }

    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() && entry1.isNotBlank() && entry2.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // Nothing entered counts as valid, and leftover errors are cleared.
        if (entry1.isEmpty() && entry2.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }
        // Exactly one filled entry is a partial combination.
        if (entry1.isEmpty() || entry2.isEmpty()) {
            return BetErrors.CombinationError
        }
        return super.validateItem()
    }
}
