/*
 * Adapter for the results list that builds a WinningResultsViewHolder for RESULT rows and binds
 * their ResultsModel data; the base adapter creates every other row type.
 */
package com.welrevia.stl.ui.results.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.results.models.ResultsModel
import com.welrevia.stl.ui.results.viewholders.WinningResultsViewHolder

class ResultsAdapter : BaseRecyclerViewAdapter() {

    /**
     * Only RESULT gets a results holder; every other type, including LOADER, goes to the base
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderModel.RESULT -> WinningResultsViewHolder.Builder().parent(parent).build()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // Data is read from views[position] rather than from holderModel. Only ResultsModel data
        // on a WinningResultsViewHolder is bound; other pairs stay as created.
        val data = views[position].data
        when (data) {
            is ResultsModel -> {
                if (holder is WinningResultsViewHolder)
                    holder.bindData(data)
            }
        }
    }
}
