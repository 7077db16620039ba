/*
 * Turns the DETAIL rows built by TransactionDetailsViewModel into item views. It creates a
 * TransactionDetailsItemViewHolder for that view type and hands every other type to the base
 * adapter.
 */
package com.welrevia.stl.ui.transactiondetails.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.viewholders.TransactionDetailsItemViewHolder

class TransactionDetailsAdapter : BaseRecyclerViewAdapter() {

  /**
   * DETAIL must match the type TransactionDetailsViewModel assigns to record rows.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      ViewHolderModel.DETAIL ->
        TransactionDetailsItemViewHolder.Builder()
          .parent(parent)
          .build()

      else -> super.onCreateViewHolder(parent, viewType)
    }

  override fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int) {
    when (holder.itemViewType) {
      // Reads the payload from views at this position rather than from holderModel. A payload that
      // isn't a TransactionDetailsModel reaches bindData as null, and other view types are not
      // bound here.
      ViewHolderModel.DETAIL -> (holder as? TransactionDetailsItemViewHolder)?.bindData(
        views[position].data as? TransactionDetailsModel)
    }
  }
}
