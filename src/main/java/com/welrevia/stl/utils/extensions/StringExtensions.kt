/*
 * String helpers that strip whitespace, capitalise each word, and turn a yyyy-MM-ddTHH:mm:ss
 * timestamp into a date string or a 12-hour time string.
 */
package com.welrevia.stl.utils.extensions

import java.text.SimpleDateFormat
import java.util.Locale

fun String.removeSpaces() = this.replace("\\s".toRegex(), "")

/**
 * Splits on single whitespace characters and joins with spaces, so tabs become spaces; e.g. "john
 * doe" becomes "John Doe".
 */
fun String.toTitleCase() = split("\\s".toRegex()).joinToString(" ") { str ->
    str.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}

fun String.convertToDisplayDate(): String {
    // Cuts everything from the first dot, such as fractional seconds, before parsing; parse throws
    // if the rest does not match the pattern.
    val dateString = split(".")[0]
    val inputFormatStr = "yyyy-MM-dd'T'HH:mm:ss"
    val outputFormatStr = "yyyy-MM-dd"
    val simpleDateFormat = SimpleDateFormat(inputFormatStr)
    val outputDateFormat = SimpleDateFormat(outputFormatStr)

    val date = simpleDateFormat.parse(dateString)

    return if (date != null) outputDateFormat.format(date) else ""
}

fun String.convertToDisplayTime(): String {
    val dateString = split(".")[0]
    val inputFormatStr = "yyyy-MM-dd'T'HH:mm:ss"
    // A 12-hour clock with an AM/PM marker; both formatters use the default time zone, so the hour
    // is not shifted.
    val outputFormatStr = "hh:mm a"
    val simpleDateFormat = SimpleDateFormat(inputFormatStr)
    val outputDateFormat = SimpleDateFormat(outputFormatStr)

    val date = simpleDateFormat.parse(dateString)

    return if (date != null) outputDateFormat.format(date) else ""
}
