/*
 * Hides the soft keyboard using the window of the focused view, or of a given view.
 */
package com.welrevia.stl.utils.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Falls back to a new View when nothing has focus, so callers need not have a focused view.
 */
fun Activity.hideKeyboard() = hideKeyboard(this.currentFocus ?: View(this))

fun Activity.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
