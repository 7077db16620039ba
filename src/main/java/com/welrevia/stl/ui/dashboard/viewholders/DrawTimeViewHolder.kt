/*
 * Shows one draw time as a fixed icon plus text; the builder inflates the layout and bindData
 * fills in the text.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import androidx.core.content.ContextCompat

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.databinding.LayoutTimeInfoBinding

class DrawTimeViewHolder constructor(
    private val binding: LayoutTimeInfoBinding
) : BaseViewHolder(binding.root) {

    init {
        // The icon is the same for every row, so it is set once per holder rather than on each
        // bind.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_time))
    }

    fun bindData(data: ViewHolderData) {
        (data as? StringViewHolderModel)?.run {
            binding.text.text = content
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding = LayoutTimeInfoBinding.inflate(layoutInflater(), parent, false)

            return DrawTimeViewHolder(binding)
        }
    }
}
