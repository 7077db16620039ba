/*
 * Hides the keyboard through the host activity; does nothing without a view or activity.
 */
package com.welrevia.stl.utils.extensions

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}
