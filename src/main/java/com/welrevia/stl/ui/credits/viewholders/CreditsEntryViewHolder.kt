/*
 * Renders one transaction row from a CreditsDetailModel by formatting its string fields for
 * display. Amounts are parsed as whole numbers and placed in the peso format string. The sign of
 * the credit value picks a green style, or a red style with an explicit minus. Builder inflates
 * the layout under the parent that was passed to the builder earlier.
 */
package com.welrevia.stl.ui.credits.viewholders

import androidx.core.content.ContextCompat
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutTransactionDetailBinding
import com.welrevia.stl.ui.credits.models.CreditsDetailModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import com.welrevia.stl.utils.extensions.toTitleCase
import kotlin.math.abs

class CreditsEntryViewHolder(private val binding: LayoutTransactionDetailBinding) : BaseViewHolder(binding.root) {

    fun bindData(data: CreditsDetailModel) {
        // Hyphens become spaces before toTitleCase is applied.
        binding.transactionTitle.text = data.title.replace("-", " ").toTitleCase()
        binding.remarks.text = data.remarks
        // An amount that is not a plain Int, such as "12.50" or an empty string, becomes an empty
        // string inside the peso format.
        binding.transactionAmount.text = binding.root.resources.getString(R.string.format_peso,
            data.amount.toIntOrNull()?.toCurrencyFormat() ?: "")
        // The date and the time are both taken from the same date string.
        binding.transactionDate.text = data.date.convertToDisplayDate()
        binding.transactionTime.text = data.date.convertToDisplayTime()

        // If creditAmount does not parse as an Int, this call leaves the text and color of the
        // creditAmount view unchanged.
        data.creditAmount
            .toIntOrNull()
            ?.let { credit ->
                when {
                    // Only values above zero are shown in green. Zero and negative values take the
                    // red branch. For example, "-250" is shown as "- " followed by the
                    // peso-formatted 250, and "0" is shown as "- " followed by the formatted zero.
                    credit > 0 -> {
                        binding.creditAmount.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.green
                            )
                        )
                        binding.creditAmount.text = binding.root.resources.getString(
                            R.string.format_peso,
                            abs(credit).toCurrencyFormat()
                        )
                    }
                    else -> {
                        binding.creditAmount.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.red
                            )
                        )
                        binding.creditAmount.text = "- ${binding.root.resources.getString(
                            R.string.format_peso,
                            abs(credit).toCurrencyFormat()
                        )}"
                    }
                }
            }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            return CreditsEntryViewHolder(
                LayoutTransactionDetailBinding.inflate(
                    layoutInflater(), parent, false
                )
            )
        }
    }
}
