package com.welrevia.stl.ui.transactiondetails.viewholders

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.welrevia.stl.R
import com.welrevia.stl.application.Constants
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutTransactionCombinationDetailsBinding
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.utils.BetWinningsUtils
import com.welrevia.stl.utils.extensions.toCurrencyFormat

class TransactionDetailsItemViewHolder(
  private val binding: LayoutTransactionCombinationDetailsBinding
) : BaseViewHolder(binding.root) {

  private val entries = listOf(binding.entry1, binding.entry2, binding.entry3, binding.entry4)
  private val entryLayouts =
    listOf(binding.entryLayout1, binding.entryLayout2, binding.entryLayout3, binding.entryLayout4)

  init {
    // The entries only show the numbers of a placed bet, so they never take input.
    entries.forEach { it.isFocusable = false }
  }

  /**
   * Every section is set on each bind, so a recycled row keeps nothing from the slip it showed
   * before. A null model leaves the row as it is.
   */
  fun bindData(data: TransactionDetailsModel?) {
    data ?: return
    val resources = binding.root.resources

    binding.apply {
      // One entry per number, e.g. "1-2-3" fills three entries and hides the fourth.
      val numbers = data.combinations?.split("-").orEmpty()
      entryLayouts.forEachIndexed { index, layout ->
        layout.isVisible = index < numbers.size
        entries[index].setText(numbers.getOrNull(index) ?: "")
      }

      val type = if (data.type == BetWinningsUtils.TYPE_RAMBLE) resources.getString(R.string.ramble) else resources.getString(R.string.target)
      infoContent.text = "$type  ${resources.getString(R.string.format_peso, data.amount.toCurrencyFormat())}"

      // Won or lost shows only once the draw has a result for this combination.
      status.isVisible = data.isBetWinner != null
      resultWon.isVisible = data.isBetWinner == true
      resultLost.isVisible = data.isBetWinner == false

      // A winning combination shows what it won; otherwise the possible winnings show only when
      // Constants allows it and the combination was placed without an error.
      val showWinnings = data.isBetWinner == true ||
        (Constants.IS_POSSIBLE_WINNINGS_DISPLAYED && data.isBetWinner == null && data.errors.isNullOrEmpty())
      winnings.isVisible = showWinnings
      if (showWinnings) {
        winningContent.text = resources.getString(R.string.format_peso, data.possibleWinningAmount().toCurrencyFormat())
      }

      // The credits booked for this combination: the win once credited, and any commission.
      winningsCredit.isVisible = data.win > 0
      winningsCreditInfo.text = resources.getString(R.string.format_peso, data.win.toCurrencyFormat())
      commission.isVisible = data.commission > 0
      commissionContent.text = resources.getString(R.string.format_peso, data.commission.toCurrencyFormat())

      errors.isGone = data.errors.isNullOrEmpty()
      errorContent.text = data.errors
      success.isGone = data.success.isNullOrEmpty()
      successContent.text = data.success
      outOfStock.isGone = data.outOfStock.isNullOrEmpty()
      outOfStockContent.text = data.outOfStock?.joinToString(", ")
      blocked.isGone = data.blocked.isNullOrEmpty()
      blockedContent.text = data.blocked?.joinToString(", ")
    }
  }

  class Builder : BaseViewHolderBuilder() {
    override fun build(): BaseViewHolder {
      // attachToRoot is false because the list attaches the row itself.
      return TransactionDetailsItemViewHolder(
        LayoutTransactionCombinationDetailsBinding.inflate(layoutInflater(), parent, false)
      )
    }
  }
}
