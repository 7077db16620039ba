/*
 * Feeds a RecyclerView of credit rows from the inherited views list, where each entry's type picks
 * the row kind and its data holds the content. getItemViewType reports that type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the entry's data and
 * hands it over. The cash-in and cash-out callbacks on the adapter are copied onto the header
 * holder at each bind.
 */
package com.welrevia.stl.ui.credits.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.ui.credits.viewholders.CreditsEntryViewHolder
import com.welrevia.stl.ui.credits.viewholders.CreditsHeaderViewHolder

/**
 * Serves HEADER rows (credits header) and DETAIL rows (transaction entry). onCreateViewHolder and
 * onBindViewHolder must use the same view types.
 */
class TransactionAdapter : BaseRecyclerViewAdapter() {
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        // Rows are matched on the holder's view type and read from views[position], not from
        // holderModel. If either the data cast or the holder cast fails, the row is left unbound
        // and no exception is thrown.
        when (holder.itemViewType) {
            // available credits header
            ViewHolderModel.HEADER -> {
                val data = views[position].data as? StringViewHolderModel
                data?.let { dataModel ->
                    (holder as? CreditsHeaderViewHolder)?.let { header ->
                        header.onClickCashIn = onClickCashIn
                        header.onClickCashOut = onClickCashOut
                        header.bindData(dataModel)
                    }
                }
            }
            // transaction entry
            ViewHolderModel.DETAIL -> {
                val data = views[position].data as? CreditsDetailModel
                data?.let { dataModel ->
                    (holder as? CreditsEntryViewHolder)?.bindData(dataModel)
                }
            }
        }
    }

    /**
     * While these are null, taps on the header's cash-in and cash-out buttons do nothing.
     */
    var onClickCashIn : (() -> Unit)? = null
    var onClickCashOut : (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            ViewHolderModel.HEADER -> {
                return CreditsHeaderViewHolder.Builder()
                    .parent(parent)
                    .build()
            }

            ViewHolderModel.DETAIL -> {
                return CreditsEntryViewHolder.Builder()
                    .parent(parent)
                    .build()
            }
        }
        // Any view type other than HEADER or DETAIL goes to the base adapter.
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return views[position].type
    }
}
