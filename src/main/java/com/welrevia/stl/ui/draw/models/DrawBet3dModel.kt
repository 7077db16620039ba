/*
 * Holds the three entries of a 3D bet on DrawBetBaseModel, tagged as DRAW_3D. resetData clears the
 * base state, then the entries. isValidTransaction needs the base check and all three entries
 * non-blank. validateItem sorts the entries into empty, partial or complete, and only a complete
 * set goes on to the base validation.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet3dModel(
    var entry1: String = "",
    var entry2: String = "",
    var entry3: String = ""
) : DrawBetBaseModel() {
    
    init {
        draws = Draws.DRAW_3D
    }
    
    override fun toCombinationString(): String {
        val combination = mutableListOf<String>()
        if (entry1.isNotBlank()) {
            combination.add(entry1)
        }
        if (entry2.isNotBlank()) {
            combination.add(entry2)
        }
        if (entry3.isNotBlank()) {
            combination.add(entry3)
        }
        // Needs all three parts, so "1", "2" and "3" give "1-2-3". Two filled entries give "".
        return if (combination.size == 3) {
            combination.joinToString(separator = "-")
        } else {
            ""
        }
    }

    override fun resetData() {
        super.resetData()
        entry1 = ""
        entry2 = ""
        entry3 = ""
    }

    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() &&
                entry1.isNotBlank() && entry2.isNotBlank() && entry3.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // With every entry empty, stale errors are cleared and NoError is returned before any base
        // check.
        if (entry1.isEmpty() && entry2.isEmpty() && entry3.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }

        // One or two filled entries, such as "4", "" and "6", form an incomplete combination.
        if (entry1.isEmpty() || entry2.isEmpty() || entry3.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
