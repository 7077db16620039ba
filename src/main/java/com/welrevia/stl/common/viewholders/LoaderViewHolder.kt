/*
 * Wraps the inflated loader layout in a view holder. The nested Builder creates it from the
 * builder's layout inflater and parent.
 */
package com.welrevia.stl.common.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutLoaderBinding

class LoaderViewHolder(private val binding: LayoutLoaderBinding):
    BaseViewHolder(binding.root) {

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Passing false leaves attaching to the caller, so parent only supplies layout
            // parameters.
            val binding = LayoutLoaderBinding.inflate(layoutInflater(), parent, false)
            return LoaderViewHolder(binding)
        }
    }
}
