/*
 * Shows one result number in a circle and reports taps on it. The Builder inflates the layout and
 * wraps it, bindData fills it from a ResultNumberModel, and attachOnclick wires the tap handler.
 */
package com.welrevia.stl.ui.results.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutWinningNumberBinding
import com.welrevia.stl.ui.results.models.ResultNumberModel

class WinningNumberViewHolder(
    private val binding: LayoutWinningNumberBinding
) : BaseViewHolder(
    binding.root
) {
    fun bindData(data: ViewHolderData) {
        (data as? ResultNumberModel)?.let{
            binding.number.text = it.content
            // The background is set in both branches so that a reused view never keeps a previous
            // item's match style.
            if(it.isMatch){
                binding.layout_2.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_circle_green)
            } else {
                binding.layout_2.background = ContextCompat.getDrawable(binding.root.context, R.drawable.shape_circle)
            }
        }
    }

    fun attachOnclick(onClick: (() -> Unit)? = null) {
       // The listener is always set, but when onClick is null a tap does nothing.
       binding.layout_2.setOnClickListener {
           onClick?.let {
               it()
           }
       }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding = LayoutWinningNumberBinding.inflate(layoutInflater(), parent, false)
            return WinningNumberViewHolder(binding)
        }
    }
}
