/*
 * Shows a flat list of draw times, using DrawTimeViewHolder for every view type and passing each
 * row's data to it.
 */
package com.welrevia.stl.ui.dashboard.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.dashboard.viewholders.DrawTimeViewHolder

class DrawTimeAdapter : BaseRecyclerViewAdapter() {

    /**
     * A row with null data returns before binding, and holders of any other class are skipped.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        (holder as? DrawTimeViewHolder)?.bindData(
            views[position].data ?: return
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DrawTimeViewHolder.Builder().parent(parent).build()
    }
}
