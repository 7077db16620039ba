/*
 * Holds the two entries of a 2D bet on top of DrawBetBaseModel and tags it as DRAW_2D. Each
 * override extends the matching base method: resetData and isValidTransaction run the base step
 * first, and validateItem checks the entries before handing off to the base.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet2dModel(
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
        
        // Only a full pair is joined, so "07" and "21" give "07-21", while a blank entry gives "".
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
        // An untouched form clears old errors and reports none. A whitespace-only entry passes
        // this check but is left out by toCombinationString.
        if (entry1.isEmpty() && entry2.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }

        if (entry1.isEmpty() || entry2.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
