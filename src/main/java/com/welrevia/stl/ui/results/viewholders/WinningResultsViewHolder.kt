package com.welrevia.stl.ui.results.viewholders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.databinding.LayoutWinningResultsBinding
import com.welrevia.stl.ui.results.adapters.WinningCombinationAdapter
import com.welrevia.stl.ui.results.models.ResultNumberModel
import com.welrevia.stl.ui.results.models.ResultsModel

class WinningResultsViewHolder(
    private val binding: LayoutWinningResultsBinding
) : BaseViewHolder(binding.root) {

    private val winningCombinationAdapter = WinningCombinationAdapter()

    init {
        // Set once at creation because the icon is the same for every bound result.
        binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_time))

        with(binding.winningCombination) {
            // The numbers run left to right in one row.
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = winningCombinationAdapter
        }
    }

    fun bindData(data: ResultsModel) {
        // A result without a known draw type keeps the icon the layout or a recycled row left.
        data.type?.let { binding.drawIcon.setImageResource(it.icon) }
        binding.datetime.text = data.getDateTime()
        binding.time.text = data.resultTime

        // one winning number row (TEXT) per number of the result
        winningCombinationAdapter.setItems(data.getResults().map {
            ViewHolderModel(
                ViewHolderModel.TEXT,
                ResultNumberModel(it)
            )
        })
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            val binding = LayoutWinningResultsBinding.inflate(layoutInflater(), parent, false)

            return WinningResultsViewHolder(binding)
        }
    }
}
