/*
 * One parsed import line, Serializable so lists fit in bundles.
 */
package com.welrevia.stl.ui.draw_import

import java.io.Serializable

data class ImportCombination(
    val combination: String,
    val type: String,
    val amount: String
) : Serializable
