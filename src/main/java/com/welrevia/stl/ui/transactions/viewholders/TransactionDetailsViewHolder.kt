/*
 * Renders one TransactionModel into an active-bet card and reports taps on that card through
 * onItemClick. The click listener set in init reads the lateinit model, so bindData must run
 * before the card can be clicked. The Builder inflates the card's layout without attaching it to
 * the parent.
 */
package com.welrevia.stl.ui.transactions.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutActiveBetBinding
import com.welrevia.stl.ui.results.adapters.WinningCombinationAdapter
import com.welrevia.stl.ui.transactions.models.TransactionModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.toCurrencyFormat

class TransactionDetailsViewHolder(private val binding: LayoutActiveBetBinding) :
    BaseViewHolder(binding.root) {

    private lateinit var model: TransactionModel

    var onItemClick: ((data: TransactionModel) -> Unit)? = null

    private val winningCombinationAdapter = WinningCombinationAdapter()

    class Builder: BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return TransactionDetailsViewHolder(
                LayoutActiveBetBinding.inflate(layoutInflater(), parent, false)
            )
        }
    }

    init {
        binding.cardView.setOnClickListener {
            onItemClick?.invoke(model)
        }
    }

    fun bindData(data: TransactionModel) {
        // Both result labels are hidden first because the holder can be reused for another row. If
        // hasWinner is null, both labels stay hidden.
        binding.resultWon.isGone = true
        binding.resultLost.isGone = true
        binding.apply {
            model = data
            model.drawType?.let { drawIcon.setImageResource(it.icon) }
            time.text = data.time
            referenceNumberValue.text = root.resources.getString(R.string.format_transaction_id, data.referenceNumber.toString())
            dateTime.text = data.date?.convertToDisplayDate()
            // Null amounts count as zero. For example, records with amounts 100, null and 50 give
            // 3 combinations and a total of 150.
            data.result?.let { bet ->
                bet.records?.let { list ->
                    val amount = list.sumOf { it.amount ?: 0 }
                    betsTotal.text = root.resources.getString(R.string.bet_combinations, list.size.toString())
                    totalAmount.text = root.resources.getString(R.string.total_bet_amount, root.resources.getString(R.string.format_peso, amount.toCurrencyFormat()))
                }
            }

            // When hasWinner is true, the won label shows and the lost label hides. When it is
            // false, the reverse happens.
            data.hasWinner?.let { hasResult ->
                resultWon.isVisible = hasResult
                resultLost.isGone = hasResult
            }

            // Any non-null amount is shown, including zero. A null amount hides the label so a
            // reused holder drops the previous value.
            data.totalWonAmount?.let {
                wonAmount.isVisible = true
                wonAmount.text = root.resources.getString(R.string.text_won_amount, root.resources.getString(R.string.format_peso, it.toCurrencyFormat()))
            } ?: run {
                wonAmount.isGone = true
            }
        }
    }

}
