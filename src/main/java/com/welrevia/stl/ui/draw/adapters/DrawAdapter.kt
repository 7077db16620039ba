package com.welrevia.stl.ui.draw.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.draw.viewholders.Draw2dStlViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw2dViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw3dViewHolder
import com.welrevia.stl.ui.draw.viewholders.Draw4dViewHolder

class DrawAdapter : BaseRecyclerViewAdapter() {

    /**
     * Unset callbacks are skipped through ?.invoke, so the matching row event does nothing.
     */
    var updateModel: ((position: Int, viewHolderData: ViewHolderData?) -> Unit)? = null
    var betAmountChanged: ((position: Int, betData: ViewHolderData?) -> Unit)? = null
    var dialogMessage: ((position: Int, message: String) -> Unit)? = null
    var onClickDelete: ((position: Int) -> Unit)? = null
    var onClickTime: ((position: Int, regionViewHolderData: ViewHolderData?) -> Unit)? = null


    // View types: 7 = 2D, 8 = 3D, 9 = 4D, 11 = 2D STL
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // A holder whose class doesn't match its view type fails the safe cast and is left
        // unbound. Listeners are reset on every bind, so a recycled holder drops the previous
        // row's callbacks.
        when (holder.itemViewType) {
            7 -> (holder as? Draw2dViewHolder)?.apply {
                // Callbacks read adapterPosition when they fire, not the bind-time position, so
                // they report the row's current index; it can be RecyclerView.NO_POSITION once the
                // row is removed.
                betAmountChanged = { amount ->
                    this@DrawAdapter.betAmountChanged?.invoke(
                        adapterPosition,
                        amount
                    )
                }
                onClickTime = {
                    this@DrawAdapter.onClickTime?.invoke(
                        adapterPosition,
                        it
                    )
                }

                onClickDelete = { this@DrawAdapter.onClickDelete?.invoke(adapterPosition) }
                // Only 2D (7) and 2D STL (11) rows forward dialog messages; 3D and 4D rows have
                // none.
                dialogMessage = {
                    this@DrawAdapter.dialogMessage?.invoke(adapterPosition, it)
                }
                // Data comes from the bind-time position; a null payload skips bindData.
                val data = views[position].data
                if (data != null) bindData((data))
            }

            8 -> (holder as? Draw3dViewHolder)?.apply {
                betAmountChanged = { amount ->
                    this@DrawAdapter.betAmountChanged?.invoke(
                        adapterPosition,
                        amount
                    )
                }
                onClickTime = {
                    this@DrawAdapter.onClickTime?.invoke(
                        adapterPosition,
                        it
                    )
                }
                onClickDelete = { this@DrawAdapter.onClickDelete?.invoke(adapterPosition) }
                val data = views[position].data
                if (data != null) bindData((data))
            }

            9 -> (holder as? Draw4dViewHolder)?.apply {
                betAmountChanged = { amount ->
                    this@DrawAdapter.betAmountChanged?.invoke(
                        adapterPosition,
                        amount
                    )
                }
                onClickTime = {
                    this@DrawAdapter.onClickTime?.invoke(
                        adapterPosition,
                        it
                    )
                }

                onClickDelete = { this@DrawAdapter.onClickDelete?.invoke(adapterPosition) }
                val data = views[position].data
                if (data != null) bindData((data))
            }

            11 -> (holder as? Draw2dStlViewHolder)?.apply {
                betAmountChanged = { amount ->
                    this@DrawAdapter.betAmountChanged?.invoke(
                        adapterPosition,
                        amount
                    )
                }
                onClickTime = {
                    this@DrawAdapter.onClickTime?.invoke(
                        adapterPosition,
                        it
                    )
                }

                onClickDelete = { this@DrawAdapter.onClickDelete?.invoke(adapterPosition) }
                dialogMessage = {
                    this@DrawAdapter.dialogMessage?.invoke(adapterPosition, it)
                }
                val data = views[position].data
                if (data != null) bindData((data))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must cover the same view types as onBindViewHolder; any other type is created by the
        // base adapter.
        return when (viewType) {
            7 -> Draw2dViewHolder.Builder().parent(parent).build()
            8 -> Draw3dViewHolder.Builder().parent(parent).build()
            9 -> Draw4dViewHolder.Builder().parent(parent).build()
            11 -> Draw2dStlViewHolder.Builder().parent(parent).build()

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    fun updateContent(index: Int, model: ViewHolderModel) {
        val obj = views.getOrNull(index)
        // Out-of-range indexes are ignored: this replaces an existing item and never appends.
        if (obj != null) {
            views[index] = model
        }
    }

}
