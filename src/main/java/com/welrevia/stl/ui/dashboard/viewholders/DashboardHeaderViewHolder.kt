/*
 * Provides a header row that carries no data: its builder inflates the header layout into a
 * holder, and nothing is bound later.
 */
package com.welrevia.stl.ui.dashboard.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutDashboardHeaderBinding

class DashboardHeaderViewHolder(binding: LayoutDashboardHeaderBinding) : BaseViewHolder(binding.root) {

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = LayoutDashboardHeaderBinding.inflate(layoutInflater(), parent, false)

            return DashboardHeaderViewHolder(binding)
        }
    }
}
