/*
 * Base list adapter whose rows are the ViewHolderModel entries held in views. Each entry's type
 * picks the view type, and the subclass binds it through the abstract onBindViewHolder. Rows are
 * replaced either by setDataItem, which sends the single notification the caller names, or by
 * setItems, which computes a DiffUtil diff against the current rows and dispatches it.
 */
package com.welrevia.stl.common

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.common.viewholders.LoaderViewHolder

abstract class BaseRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var views: MutableList<ViewHolderModel> = mutableListOf()

    /**
     * Holders that are not a BaseViewHolder are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = views[position]

        (holder as? BaseViewHolder)?.run {
            onBindViewHolder(this, model, position)
        }
    }

    abstract fun onBindViewHolder(holder: BaseViewHolder, holderModel: ViewHolderModel, position: Int)
    override fun getItemCount(): Int = views.size
    /**
     * Only LOADER is built here; any other type throws unless a subclass overrides this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderModel.LOADER -> {
                LoaderViewHolder.Builder()
                    .parent(parent)
                    .build()
            }
            else -> {
                throw Exception("Invalid view type.")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return views[position].type
    }

    /**
     * Replaces the rows, then notifies as told; with null adapterData no notification is sent. New
     * assumes one row was appended: for example, five rows after the call gives
     * notifyItemInserted(4).
     */
    fun setDataItem(list: List<ViewHolderModel>, adapterData: ViewAdapterData? = null) {
        views.clear()
        views.addAll(list)

        adapterData?.run {
            when (this) {
                is ViewAdapterData.Changed -> {
                    notifyItemChanged(index)
                }
                is ViewAdapterData.ChangedList -> {
                    for (position in index) {
                        notifyItemChanged(position)
                    }
                }
                ViewAdapterData.Fresh -> {
                    notifyDataSetChanged()
                }
                ViewAdapterData.New -> {
                    notifyItemInserted(views.size - 1)
                }
                is ViewAdapterData.Deleted -> {
                    notifyItemRemoved(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ViewHolderModel>) {
        // The diff is computed before views is cleared, because the callback reads views as the
        // old list.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(views, list))
        views.clear()
        views.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    private class ListDiffCallback(
        private val oldViews: List<ViewHolderModel>,
        private val newViews: List<ViewHolderModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldViews.size

        override fun getNewListSize(): Int = newViews.size

        /**
         * Rows match only when type and data are equal. ViewHolderData defines no equals, so
         * unless a subclass does, data matches only the same instance.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val new = newViews[newItemPosition]
            val old = oldViews[oldItemPosition]
            return new.type == old.type && new.data == old.data
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val new = newViews[newItemPosition]
            val old = oldViews[oldItemPosition]
            return new.data == old.data
        }
    }
}
