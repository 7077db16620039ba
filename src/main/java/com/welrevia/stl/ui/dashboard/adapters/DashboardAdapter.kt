/*
 * Builds the dashboard list of header and draw-type rows, each made through its view holder's
 * builder. Draw-type rows are bound from the model at their position and get the adapter's
 * onDrawTypeClick, so taps reach whoever set it.
 */
package com.welrevia.stl.ui.dashboard.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import com.welrevia.stl.ui.dashboard.viewholders.DashboardHeaderViewHolder
import com.welrevia.stl.ui.dashboard.viewholders.DrawTypeViewHolder

class DashboardAdapter : BaseRecyclerViewAdapter() {

    /**
     * Copied into a holder only when it is bound, so holders bound before this is set keep the old
     * value until rebound.
     */
    var onDrawTypeClick: ((ViewHolderData?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ViewHolderModel.HEADER -> DashboardHeaderViewHolder.Builder().parent(parent).build()
            ViewHolderModel.DRAW_TYPE -> DrawTypeViewHolder.Builder().parent(parent).build()
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Only DRAW_TYPE rows need binding; header rows carry no data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int) {
        when(holder.itemViewType) {
            ViewHolderModel.DRAW_TYPE -> {
                // The model is read from views by position, not from holderModel; a row whose data
                // is not a DrawTypeModel is left unbound.
                val model = views[position].data as? DrawTypeModel
                if (model != null) {
                    (holder as? DrawTypeViewHolder)?.apply {
                        onItemClick = onDrawTypeClick
                    }?.bindData(model)
                }
            }
        }
    }
}
