package com.welrevia.stl.utils.wrapper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Predictive item animations are turned off, so rows changed through single-item notifications
 * never leave RecyclerView with an inconsistent layout.
 */
class LinearLayoutManagerWrapper(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
