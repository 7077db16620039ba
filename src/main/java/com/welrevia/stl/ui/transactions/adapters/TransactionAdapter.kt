/*
 * Renders transaction rows: DETAIL view types get a TransactionDetailsViewHolder bound to their
 * TransactionModel, and every other type falls back to the base adapter. A tap on a row is
 * forwarded to onClick with the row's adapter position.
 */
package com.welrevia.stl.ui.transactions.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactions.models.TransactionModel
import com.welrevia.stl.ui.transactions.viewholders.TransactionDetailsViewHolder

class TransactionAdapter : BaseRecyclerViewAdapter() {

    /**
     * Stays null until the screen sets it; taps are ignored while it is null.
     */
    var onClick: ((Int, TransactionModel) -> Unit)? = null

    // DETAIL row: transaction
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewHolderModel.DETAIL)
            // Any other view type, such as the LOADER row, is created by the base adapter.
            TransactionDetailsViewHolder.Builder()
                .parent(parent)
                .build()
        else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        holderModel: ViewHolderModel,
        position: Int
    ) {
        if (holder.itemViewType == ViewHolderModel.DETAIL) {
            // Reads the row from views by position rather than from holderModel, and skips data
            // that is not a TransactionModel.
            views[position].data.let { data ->
                if (data is TransactionModel) {
                    (holder as? TransactionDetailsViewHolder)?.let { transactionVh ->
                        transactionVh.bindData(data)
                        // Reassigned on every bind, and adapterPosition is read at tap time, so a
                        // recycled holder reports its current row.
                        transactionVh.onItemClick = {
                            onClick?.invoke(transactionVh.adapterPosition, it)
                        }
                    }
                }
            }
        }
    }
}
