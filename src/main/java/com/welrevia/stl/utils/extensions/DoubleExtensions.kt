/*
 * Rounds by formatting then parsing back, e.g. 1.23456 to 1.23; Locale.ROOT keeps the dot
 * separator.
 */
package com.welrevia.stl.utils.extensions

import java.util.Locale

fun Double.round(decimals: Int = 2): Double = "%.${decimals}f".format(Locale.ROOT, this).toDouble()
