/*
 * Checks and parses imported bet lines of the form combination,type,amount for each draw type.
 * getRegexPattern gives the line check and getSampleFormat the help text. extractInput turns a
 * line into an ImportCombination whose combination uses dashes between numbers.
 */
package com.welrevia.stl.utils

import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.draw.viewholders.Draw2dViewHolder
import com.welrevia.stl.ui.draw_import.ImportCombination
import java.util.regex.Pattern

class ImportCombinationUtils {
    companion object {
        fun getRegexPattern(drawType: Draws): Pattern {
            return when (drawType) {
                // Type is a single T or R, and the amount allows 0 to 100 digits, so an empty
                // amount still matches; only the start is anchored.
                Draws.DRAW_2D_STL -> Pattern.compile("^[0-9]{2},[TR]{1},[0-9]{0,100}")
                Draws.DRAW_2D -> Pattern.compile("^[0-9]{2}-[0-9]{2},[TR]{1},[0-9]{0,100}")
                Draws.DRAW_3D -> Pattern.compile("^[0-9]{3},[TR]{1},[0-9]{0,100}")
                Draws.DRAW_4D -> Pattern.compile("^[0-9]{4},[TR]{1},[0-9]{0,100}")
            }
        }

        fun getSampleFormat(drawType: Draws): String {
            return "Data Format: Combination" + "," + "Type(T/R)" + "," + "Amount" + "\n" +
                    "Sample Format:" + "\n" +
                    when (drawType) {
                        Draws.DRAW_2D_STL -> "12,T,10" + "\n" + "34,R,20"
                        Draws.DRAW_2D -> "12-31,T,10" + "\n" + "01-23,R,20"
                        Draws.DRAW_3D -> "123,T,10" + "\n" + "456,R,20"
                        Draws.DRAW_4D -> "1234,T,10" + "\n" + "5678,R,20"
                    }
        }

        fun extractInput(
            data: String,
            drawType: Draws
        ): ImportCombination? {
            return when (drawType) {
                Draws.DRAW_2D_STL, Draws.DRAW_3D, Draws.DRAW_4D -> {
                    val split = data.split(",")
                    // Each digit becomes its own token, e.g. "123" becomes "1-2-3", the dashed
                    // form that ramble orderings are split on.
                    val combination = split[0].toCharArray().joinToString("-")
                    // With fewer than three comma fields there is no type or amount, so the line
                    // is rejected; any extra fields are ignored.
                    if (split.size < 3) return null
                    ImportCombination(combination, split[1], split[2])
                }

                Draws.DRAW_2D -> {
                    val split = data.split(",")
                    val twoDigits = split[0].split("-")
                    // Each 2D number must not exceed Draw2dViewHolder.MAXIMUM_ENTRY; toInt throws
                    // on a non-numeric token.
                    val exceedingDigits = twoDigits.filter { token ->
                        token.toInt() > Draw2dViewHolder.MAXIMUM_ENTRY
                    }
                    if (split.size < 3 || exceedingDigits.isNotEmpty() || split[0].split("-").size != 2)
                        return null
                    // The combination is already dashed, so it is kept as typed, e.g. "12-31" from
                    // "12-31,T,10".
                    ImportCombination(split[0], split[1], split[2])
                }
            }
        }
    }
}
