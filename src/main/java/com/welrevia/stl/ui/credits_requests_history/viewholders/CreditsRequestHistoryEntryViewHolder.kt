/*
 * Binds one credit request history entry into a row layout and builds the holder that shows it.
 * The operation becomes the title, and one date string supplies both the date and time labels. The
 * Status enum maps the raw status string to one of three cases, which picks the icon and the color
 * of the amount and status text. The amount string is parsed as an Int and shown in the peso
 * format, with a leading "- " for zero or negative values. The nested Builder inflates the row
 * binding and wraps it in this holder.
 */
package com.welrevia.stl.ui.credits_requests_history.viewholders

import androidx.core.content.ContextCompat

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.databinding.LayoutCreditRequestDetailBinding
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toTitleCase

import kotlin.math.abs

class CreditsRequestHistoryEntryViewHolder(
    private val binding: LayoutCreditRequestDetailBinding
) :
    BaseViewHolder(binding.root) {

    enum class Status(private val key: String) {
        PENDING("pending"),
        APPROVED("approved"),
        DENIED("denied");

        companion object {
            // Unknown keys are treated as denied.
            fun toStatus(key: String): Status {
                // Keys compare with ==, so matching is case sensitive: "Pending" or "APPROVED"
                // fall through to DENIED.
                return if (key == PENDING.key) {
                    PENDING
                } else if (key == DENIED.key) {
                    DENIED
                } else if (key == APPROVED.key) {
                    APPROVED
                } else {
                    DENIED
                }
            }
        }

    }

    fun bindData(data: CreditsRequestHistoryModel) {
        binding.apply {
            // Hyphens become spaces before title casing, so an operation of "cash-in" reaches
            // toTitleCase as "cash in".
            transactionTitle.text = data.operation.replace("-", " ").toTitleCase()
            // Date and time both come from the same date string, so one malformed value affects
            // both labels.
            transactionDate.text = data.date.convertToDisplayDate()
            transactionTime.text = data.date.convertToDisplayTime()
            // The label shows the raw status text, so an unknown status keeps its own wording
            // while still getting DENIED styling below.
            status.text = data.status.toTitleCase()

            // This local shadows the binding's status TextView, which is why the view is reached
            // as this.status in the branches.
            val status = Status.toStatus(data.status)

            // Each branch sets the icon and both text colors, so a recycled row never keeps the
            // previous entry's styling.
            when (status) {
                Status.PENDING -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_time
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.amber_500
                        )
                    )
                    this.status.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.amber_500
                        )
                    )
                }
                Status.APPROVED -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_check
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.green
                        )
                    )
                    this.status.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.green
                        )
                    )
                }
                Status.DENIED -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_error
                        )
                    )
                    transactionAmount.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red
                        )
                    )
                    this.status.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red
                        )
                    )
                }
            }

            // An amount that doesn't parse as an Int shows nothing, so a recycled row keeps no
            // earlier amount. Zero and negatives get a leading "- ": -250 shows as "-
            // " before the peso format of 250, and 0 shows as "- " before that of 0.
            data.amount.toIntOrNull()?.let { value ->
                if (value > 0) {
                    // A decimal string such as "250.50" fails toIntOrNull, so it shows a blank
                    // amount rather than a rounded one.
                    transactionAmount.text = root.resources.getString(
                        R.string.format_peso,
                        abs(value).toCurrencyFormat()
                    )
                } else {
                    transactionAmount.text =
                        "- ${root.resources.getString(R.string.format_peso, abs(value).toCurrencyFormat())}"
                }
            } ?: run { transactionAmount.text = "" }
        }
    }

    class Builder : BaseViewHolderBuilder() {

        /**
         * The view is inflated against the parent for layout params but not attached, since
         * RecyclerView attaches item views itself.
         */
        override fun build(): BaseViewHolder {
            return CreditsRequestHistoryEntryViewHolder(
                LayoutCreditRequestDetailBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }

}
