/*
 * Shows the message as the field error, or turns the error off when the message is null or blank.
 */
package com.welrevia.stl.utils.extensions

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.displayFieldError(message: String? = null) {
    error = message
    isErrorEnabled = !message.isNullOrBlank()
}
