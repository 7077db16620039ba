/*
 * Renders one draw type card with a nested, wrapping list of its available times. Each holder owns
 * a DrawTimeAdapter wired once in init. bindData sets the icon and title, replaces the nested
 * list, and stores the model, so the click listener, also set once, reports the card currently
 * bound.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.databinding.LayoutDrawTypeBinding
import com.welrevia.stl.ui.dashboard.adapters.DrawTimeAdapter
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel

class DrawTypeViewHolder constructor(
    private val binding: LayoutDrawTypeBinding
) : BaseViewHolder(binding.root) {

    /**
     * Null until the first bindData, so a tap before binding passes null to onItemClick.
     */
    private var data: ViewHolderData? = null

    var onItemClick: ((ViewHolderData?) -> Unit)? = null
    private val drawTimeAdapter = DrawTimeAdapter()

    init {
        binding.draw.setOnClickListener {
            onItemClick?.invoke(data)
        }

        with(binding.availableTime) {
            // Flexbox lays the time rows left to right and wraps them onto a new line when a line
            // fills.
            layoutManager = object : FlexboxLayoutManager(binding.root.context) { }.apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = drawTimeAdapter
        }
    }

    fun bindData(data: ViewHolderData) {
        (data as? DrawTypeModel)?.run {
            this@DrawTypeViewHolder.data = data
            binding.drawIcon.setImageResource(type.icon)
            binding.title.text = description

            // one draw time row (DATA_INFO) per scheduled game
             drawTimeAdapter.setItems(availableTime.map {
                 // For example, two schedules, the second with a null name, give two rows, the
                 // second showing empty text.
                 ViewHolderModel(
                     ViewHolderModel.DATA_INFO,
                     StringViewHolderModel(it.name.orEmpty())
                 )
             })
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding = LayoutDrawTypeBinding.inflate(layoutInflater(), parent, false)

            return DrawTypeViewHolder(binding)
        }
    }
}
