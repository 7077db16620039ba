/*
 * Binds the rows built by the credit history view model into a RecyclerView. getItemViewType reads
 * each row's type from the base adapter's views list, and onCreateViewHolder uses that type to
 * choose the holder. onBindViewHolder then fills only DETAIL holders. It does this by casting the
 * row's data to CreditsRequestHistoryModel.
 */
package com.welrevia.stl.ui.credits_requests_history.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import com.welrevia.stl.ui.credits_requests_history.viewholders.CreditsRequestHistoryEntryViewHolder

class CreditsRequestsHistoryAdapter : BaseRecyclerViewAdapter(){

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // Only DETAIL rows are bound here, so a LOADER row gets no data.
        when(holder.itemViewType)
        {
            // credit request history entry
            ViewHolderModel.DETAIL ->{
                // The data is read from views[position], not from holderModel. The safe casts mean
                // that data of another type, or a holder of another class, is skipped without an
                // error.
                views[position].data?.let { data ->
                        val model = data as? CreditsRequestHistoryModel
                        model?.let {
                            (holder as? CreditsRequestHistoryEntryViewHolder)?.bindData(model)
                        }
                }
            }

        }
    }

    /**
     * Only DETAIL is built here; every other type, including the LOADER row, is handed to the
     * base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType)
            {
                ViewHolderModel.DETAIL -> {
                    CreditsRequestHistoryEntryViewHolder.Builder()
                        .parent(parent)
                        .build()
                }

                else ->{
                    super.onCreateViewHolder(parent, viewType)
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // The row's own type, DETAIL or LOADER as set by the view model, decides which holder
        // onCreateViewHolder builds.
        return views[position].type
    }
}
