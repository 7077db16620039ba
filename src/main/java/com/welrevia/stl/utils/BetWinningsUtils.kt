/*
 * Computes a bet's payout as amount times ratioWin over ratioBet, truncated to an Int. For a
 * rambled bet, the amount is first shared equally across the distinct orderings of the
 * dash-separated combination.
 */
package com.welrevia.stl.utils

import org.apache.commons.collections4.CollectionUtils

class BetWinningsUtils {
    companion object {

        const val TYPE_TARGET = "T"
        const val TYPE_RAMBLE = "R"

        /**
         * An amount that does not parse counts as 0; e.g. "10" with ratioBet 1 and ratioWin 70
         * gives 700, and toInt drops any fraction.
         */
        private fun calculateWinnings(betAmount: String, ratioBet: Int, ratioWin: Int): Int {
            val amount = betAmount.toDoubleOrNull() ?: 0.0
            return ((amount * ratioWin) / ratioBet).toInt()
        }

        fun calculateWinnings(
            combination: String,
            type: String,
            betAmount: String,
            ratioBet: Int,
            ratioWin: Int
        ): Int {
            val possibleCombinations = generatePossibleCombinations(combination)
            // Any type other than TYPE_TARGET is handled as a ramble.
            return if (type == TYPE_TARGET) {
                calculateWinnings(betAmount, ratioBet, ratioWin)
            } else {
                // A rambled bet is split evenly across every distinct ordering of the combination
                val amount = betAmount.toDoubleOrNull() ?: 0.0
                // e.g. "1-2-3" has 6 orderings, so an amount of "30" becomes "5.0" per ordering.
                val dividedBetAmount = (amount / possibleCombinations.size).toString()
                calculateWinnings(dividedBetAmount, ratioBet, ratioWin)
            }
        }

        private fun generatePossibleCombinations(combination: String): List<String> {
            // Repeated digits produce repeated orderings, and the contains check keeps one of
            // each, so "1-1-2" yields 3 entries, not 6.
            val permutations = CollectionUtils.permutations(combination.split("-"))
            val uniqueStrings = mutableListOf<String>()
            permutations.forEach {
                val permutation = it.joinToString("-")
                if (!uniqueStrings.contains(permutation)) uniqueStrings.add(permutation)
            }
            return uniqueStrings
        }
    }
}
