package com.welrevia.stl.utils.extensions

import android.app.Activity
import android.view.View

/**
 * With nothing focused, a new View built on this activity is passed so the call still has a view.
 */
fun Activity.hideKeyboard() = hideKeyboard(this.currentFocus ?: View(this))
