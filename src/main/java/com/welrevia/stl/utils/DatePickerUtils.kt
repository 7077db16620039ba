/*
 * Opens a styled date picker that starts at a yyyy-MM-dd date, or at today when that string is
 * blank. It returns the chosen date, in the same format, to the optional callback.
 */
package com.welrevia.stl.utils

import android.app.DatePickerDialog
import android.content.Context
import com.welrevia.stl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerUtils {
    companion object {
        private const val FORMAT_BIRTHDATE = "yyyy-MM-dd"

        fun showDatePickerDialog(
            context: Context,
            currentDate: String,
            onDateSelected: ((String) -> Unit)? = null
        ) {
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat(FORMAT_BIRTHDATE, Locale.getDefault())

            if (currentDate.isNotBlank()) {
                // A non-blank currentDate must be in yyyy-MM-dd form, otherwise parse throws a
                // ParseException.
                calendar.time = dateFormat.parse(currentDate)!!
            }

            val picker = DatePickerDialog(
                context,
                R.style.datePicker,
                { _, year, month, dayOfMonth ->
                    val selectedDate = Calendar.getInstance()
                    // Months are zero-based in both the picker and Calendar.set, so month passes
                    // through unchanged; the time of day is left at now and dropped by the
                    // date-only format.
                    selectedDate.set(year, month, dayOfMonth)
                    val formattedDate =
                        SimpleDateFormat(FORMAT_BIRTHDATE, Locale.getDefault()).format(
                            selectedDate.time
                        )
                    // Without a callback, the selection is discarded.
                    onDateSelected?.invoke(formattedDate)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            picker.show()
        }
    }
}
