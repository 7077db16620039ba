/*
 * Shows four kinds of bet row in a RecyclerView and passes each row's user actions on to the
 * adapter's owner. onCreateViewHolder picks the holder class by view type. onBindViewHolder then
 * hooks the holder's callbacks to the adapter's nullable callback fields and binds the row's data
 * from the inherited views list. updateContent overwrites entries in that list in place.
 */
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
     * The owner sets these callbacks; each receives the row position, and leaving one null makes
     * that row action do nothing.
     */
    var updateModel: ((position: Int, viewHolderData: ViewHolderData?) -> Unit)? = null
    var betAmountChanged: ((position: Int, betData: ViewHolderData?) -> Unit)? = null
    var dialogMessage: ((position: Int, message: String) -> Unit)? = null
    var onClickDelete: ((position: Int) -> Unit)? = null
    var onClickTime: ((position: Int, viewHolderData: ViewHolderData?) -> Unit)? = null


    /**
     * Callbacks are reassigned on every bind because holders are recycled across rows. Each
     * closure reads adapterPosition when it fires rather than when it is bound, so a row that
     * moved since binding still reports its current index.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // If a holder's class does not match its view type, the as? cast yields null and the whole
        // bind is skipped.
        when (holder.itemViewType) {
            ViewHolderModel.BET_GAME_2D -> (holder as? Draw2dViewHolder)?.apply {
                // The holder's amount value goes to the owner unchanged, as the betData argument.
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
                // Only 2D and 2D STL rows forward dialog messages; 3D and 4D rows have
                // none.
                dialogMessage = {
                    this@DrawAdapter.dialogMessage?.invoke(adapterPosition, it)
                }
                // When the model carries no data, bindData is not called, so nothing here
                // refreshes the holder's views.
                val data = views[position].data
                if (data != null) bindData(data)
            }

            ViewHolderModel.BET_GAME_3D -> (holder as? Draw3dViewHolder)?.apply {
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
                if (data != null) bindData(data)
            }

            ViewHolderModel.BET_GAME_4D -> (holder as? Draw4dViewHolder)?.apply {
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
                if (data != null) bindData(data)
            }

            ViewHolderModel.BET_GAME_2D_STL -> (holder as? Draw2dStlViewHolder)?.apply {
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
                if (data != null) bindData(data)
            }
        }
    }


    /**
     * Maps each of the four bet view types to its holder's builder, given the parent; any other
     * type is left to the base adapter's onCreateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderModel.BET_GAME_2D -> Draw2dViewHolder.Builder().parent(parent).build()
            ViewHolderModel.BET_GAME_3D -> Draw3dViewHolder.Builder().parent(parent).build()
            ViewHolderModel.BET_GAME_4D -> Draw4dViewHolder.Builder().parent(parent).build()
            ViewHolderModel.BET_GAME_2D_STL -> Draw2dStlViewHolder.Builder().parent(parent).build()

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Replaces the model only when a non-null entry already exists at index: with three rows,
     * index 5 is ignored rather than throwing. No change notification is sent here, so the
     * on-screen row keeps its old content until it is bound again.
     */
    fun updateContent(index: Int, model: ViewHolderModel) {
        if (views.getOrNull(index) != null) {
            views[index] = model
        }
    }

}
