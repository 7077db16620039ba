/*
 * Holds one number's display text and whether it should be shown as a match.
 */
package com.welrevia.stl.ui.results.models

import com.welrevia.stl.common.ViewHolderData

data class ResultNumberModel(
    val content : String,
    val isMatch : Boolean = false
) : ViewHolderData()
