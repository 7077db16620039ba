/*
 * Formats with comma grouping and two decimals, e.g. 1234567 to "1,234,567.00".
 */
package com.welrevia.stl.utils.extensions

import java.util.Locale

fun Int.toCurrencyFormat() = String.format(Locale.ENGLISH, "%,.2f", this.toDouble())
