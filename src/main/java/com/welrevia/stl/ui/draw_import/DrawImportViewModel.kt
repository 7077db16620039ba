/*
 * Empty view model with no injected dependencies or state.
 */
package com.welrevia.stl.ui.draw_import

import com.welrevia.stl.common.BaseViewModel
import javax.inject.Inject

internal class DrawImportViewModel @Inject constructor(
) : BaseViewModel()
