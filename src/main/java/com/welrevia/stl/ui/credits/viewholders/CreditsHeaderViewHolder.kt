/*
 * Shows the available-credits text and forwards taps on the cash-in and cash-out buttons to
 * callbacks that TransactionAdapter assigns before each bind.
 */
package com.welrevia.stl.ui.credits.viewholders

import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.viewholders.StringViewHolderModel
import com.welrevia.stl.databinding.LayoutTransactionHeaderBinding

class CreditsHeaderViewHolder(val binding: LayoutTransactionHeaderBinding) : BaseViewHolder(binding.root) {

    var onClickCashIn : (() -> Unit)? = null
    var onClickCashOut : (() -> Unit)? = null

    fun bindData(data: StringViewHolderModel) {
        binding.availableCredits.text = data.content

        // The listeners read the properties at tap time, so a null callback makes the tap do
        // nothing. Each bind replaces the previous listener.
        binding.cashIn.setOnClickListener { onClickCashIn?.invoke() }
        binding.cashOut.setOnClickListener { onClickCashOut?.invoke() }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return CreditsHeaderViewHolder(
                LayoutTransactionHeaderBinding.inflate(
                    layoutInflater(), parent, false
                )
            )
        }
    }
}
