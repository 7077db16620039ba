/*
 * Adapter that shows every row as a WinningNumberViewHolder, whatever its view type, binding each
 * row's data and attaching one shared click callback.
 */
package com.welrevia.stl.ui.results.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.results.viewholders.WinningNumberViewHolder

class WinningCombinationAdapter : BaseRecyclerViewAdapter() {

    /**
     * Read at bind time, so it only reaches rows bound after it is set; it is passed on as is,
     * null included.
     */
    var onClick: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return WinningNumberViewHolder.Builder()
            .parent(parent)
            .build()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        if (holder is WinningNumberViewHolder) {
            // A row whose data is null is not bound, but it still gets the click callback.
            views[position].data?.let {
                holder.bindData(it)
            }
            holder.attachOnclick(onClick)
        }
    }
}
