/*
 * Checks the import regexes and the line parser for each draw. Every sample line after the first
 * three must match its own draw's pattern, parse into an ImportCombination and match no other
 * draw's pattern, so a pasted line cannot be read as the wrong game.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.utils.ImportCombinationUtils.Companion.extractInput
import com.welrevia.stl.utils.ImportCombinationUtils.Companion.getRegexPattern
import com.welrevia.stl.utils.ImportCombinationUtils.Companion.getSampleFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ImportCombinationUtilsTest {
    private fun matches(draw: Draws, line: String) = getRegexPattern(draw).matcher(line).find()

    @Test
    fun eachDrawsSampleLinesMatchItsPatternAndNoOther() {
        Draws.entries.forEach { draw ->
            getSampleFormat(draw).lines().drop(3).forEach { line ->
                assertTrue("$draw $line", matches(draw, line))
                assertNotNull("$draw $line", extractInput(line, draw))
                Draws.entries.filter { it != draw }.forEach { other -> assertFalse("$other $line", matches(other, line)) }
            }
        }
        assertFalse(matches(Draws.DRAW_2D_STL, "12,X,5"))
        // matches uses find, which can match partway into a line, so this failure means the
        // leading space itself makes the line invalid.
        assertFalse(matches(Draws.DRAW_4D, " 1234,T,10"))
    }

    @Test
    fun linesBecomeCombinationsOfTheDrawsForm() {
        assertEquals(ImportCombination("12-31", "T", "10"), extractInput("12-31,T,10", Draws.DRAW_2D))
        assertNull(extractInput("32-01,T,10", Draws.DRAW_2D))
        assertNull(extractInput("12-31,T", Draws.DRAW_2D))
        // Undashed digit forms are split into single digits joined by dashes. A trailing empty
        // amount is kept as an empty string, while a missing amount field gives null.
        assertEquals(ImportCombination("1-2", "R", "5"), extractInput("12,R,5", Draws.DRAW_2D_STL))
        assertEquals(ImportCombination("1-2-3", "T", "10"), extractInput("123,T,10", Draws.DRAW_3D))
        assertEquals(ImportCombination("1-2-3-4", "R", ""), extractInput("1234,R,", Draws.DRAW_4D))
        assertNull(extractInput("1234,R", Draws.DRAW_4D))
    }
}
