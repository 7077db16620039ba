/*
 * Checks calculateWinnings, which takes the combination, bet type, stake text, ratio bet and ratio
 * win. A stake of 10 on a target at 4000 per 10 wins 4000, and stake text that is not a number
 * yields 0.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.utils.BetWinningsUtils.Companion.calculateWinnings
import org.junit.Assert.assertEquals
import org.junit.Test

class BetWinningsUtilsTest {
    @Test
    fun targetWinsTheWholeStakeAndRambleShares() {
        assertEquals(4000, calculateWinnings("12-31", "T", "10", 10, 4000))
        assertEquals(0, calculateWinnings("12-31", "T", "ten", 10, 4000))
        // A ramble stake is split over the distinct orderings: 2, 6 and 3 of them here.
        assertEquals(2000, calculateWinnings("12-31", "R", "10", 10, 4000))
        assertEquals(750, calculateWinnings("1-2-3", "R", "10", 10, 4500))
        assertEquals(1500, calculateWinnings("1-1-2", "R", "10", 10, 4500))
    }
}
