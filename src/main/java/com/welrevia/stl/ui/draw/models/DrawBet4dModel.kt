/*
 * Holds the four entries of a 4D bet on DrawBetBaseModel, tagged as DRAW_4D. The entries are only
 * read by toCombinationString, isValidTransaction and validateItem, and only written by resetData,
 * which first runs the base reset. validateItem treats all-empty entries as no error, some empty
 * as a combination error, and otherwise returns the base result.
 */
package com.welrevia.stl.ui.draw.models

import com.welrevia.stl.enums.Draws

class DrawBet4dModel(
    var entry1: String = "",
    var entry2: String = "",
    var entry3: String = "",
    var entry4: String = ""
) : DrawBetBaseModel()  {

    init {
        draws = Draws.DRAW_4D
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
        if (entry4.isNotBlank()) {
            combination.add(entry4)
        }
        // A joined string comes out only when all four parts are present, so "1", "2", "3" and "4"
        // give "1-2-3-4". Anything less gives "".
        return if (combination.size == 4) {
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
        entry4 = ""
    }

    /**
     * Short-circuits on the base check before looking at the entries.
     */
    override fun isValidTransaction(): Boolean {
        return super.isValidTransaction() && entry1.isNotBlank() && entry2.isNotBlank() && entry3.isNotBlank() && entry4.isNotBlank()
    }

    override fun validateItem(): BetErrors {
        // An all-empty form is not an error, and any errors set earlier are removed.
        if (entry1.isEmpty() && entry2.isEmpty() && entry3.isEmpty() && entry4.isEmpty()) {
            removeErrors()
            return BetErrors.NoError
        }

        // From one to three filled entries make a partial combination.
        if (entry1.isEmpty() || entry2.isEmpty() || entry3.isEmpty() || entry4.isEmpty()) {
            return BetErrors.CombinationError
        }

        return super.validateItem()
    }
}
