/*
 * Binds a draw bet model to a bet-entry row and keeps the two in sync. bindData copies the model's
 * schedule, amount, error and type into the views, and listeners registered once in init write
 * user edits back into that same model and report them through the public callbacks. The model
 * field is the shared state: it is replaced on each bind, so every listener acts on the item bound
 * last. Subclasses supply winnings display, random entry and edit-text setup through the empty
 * open hooks. The bet amount is checked against its range only when the field loses focus, not on
 * each keystroke.
 */
package com.welrevia.stl.ui.draw.viewholders

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutDrawBetBinding
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.utils.AlertDialogUtils
import com.welrevia.stl.utils.AlertDialogUtils.Companion.AlertDialogModel
import com.welrevia.stl.utils.BetWinningsUtils
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import java.util.Locale

open class DrawViewHolder(internal val binding: LayoutDrawBetBinding): BaseViewHolder(binding.root) {

    /**
     * Nullable because bindData casts with as?; data of any other type leaves it null, and every
     * listener then does nothing.
     */
    protected var model: DrawBetBaseModel? = null

    var updateModel: ((ViewHolderData) -> Unit)? = null

    var betAmountChanged: ((ViewHolderData) -> Unit)? = null

    open fun bindData(data: ViewHolderData) {
        model = (data as? DrawBetBaseModel)
        configureScheduleSelection()
        binding.betAmount.setText(model?.betAmount)
        displayPossibleWinnings()
        // A null errorsContent leaves the error views as the previous bind left them; only an
        // empty string hides them.
        model?.errorsContent?.let {
            if (it.isNotEmpty()) {
                showError(it)
            } else {
                hideError()
            }
        }
        model?.type?.let {
            // Any type other than TYPE_RAMBLE, including an unknown value, shows the target label.
            if (it == BetWinningsUtils.TYPE_RAMBLE) binding.textType.setText(binding.root.resources.getText(R.string.ramble)) else binding.textType.setText(binding.root.resources.getText(R.string.target))
        }
    }

    protected open var numberDigits: Int = 1

    protected open fun displayPossibleWinnings() {
    }

    protected open fun setInputData() {
    }

    private fun configureScheduleSelection() {
        // Only exactly one available time is auto-selected; with zero or several, selectedDateTime
        // keeps whatever it held.
        val oneValueSelected = model?.availableDateTime?.size == 1
        if (oneValueSelected) {
            model?.selectedDateTime = model?.availableDateTime?.first().toString()
        }
        // A null or empty selection shows the schedule placeholder instead of a time.
        binding.timeValue.text = if (TextUtils.isEmpty(model?.selectedDateTime)) {
            itemView.context.getText(R.string.schedule)
        } else {
            model?.selectedDateTime
        }
    }

    /**
     * Clearing betAmount fires the text watcher, which stores "" in the model and calls
     * betAmountChanged.
     */
    open fun resetFields() {
        binding.entry1.setText("")
        binding.entry2.setText("")
        binding.entry3.setText("")
        binding.entry4.setText("")
        binding.betAmount.setText("")
        hideError()
        displayPossibleWinnings()
        // With a single available time, that time is shown again; otherwise only the label is
        // reset and model.selectedDateTime is left unchanged.
        val oneValueSelected = model?.availableDateTime?.size == 1
        if (oneValueSelected) {
            configureScheduleSelection()
        } else {
            binding.timeValue.text = itemView.context.getText(R.string.schedule)
        }
    }

    private fun configureBetAmountText() {
        binding.betAmount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This also fires on programmatic setText in bindData and resetFields, so binding an
            // item reports its amount too.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    model?.also { model ->
                        model.betAmount = it.toString()
                        betAmountChanged?.invoke(model)
                    }
                } ?: run {
                    model?.betAmount = ""
                    betAmountChanged?.invoke(model ?: return)
                }
            }
        })

        // Example with a minimum of 10 and a maximum of 500: "5" shows the minimum error and is
        // stored as "0.00"; "250" passes, fires betAmountChanged and is stored as "250.00";
        // non-numeric text parses as 0.0.
        binding.betAmount.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                model?.let {
                    val minimumBet = it.minimumBetAmount
                    val maximumBet = it.maximumBetAmount

                    val betAmount: Double = binding.betAmount.text.toString().toDoubleOrNull() ?: 0.0
                    // An amount outside the allowed range is stored as 0.00
                    var validBetAmount = 0.0
                    // The callback here runs before the amount is rewritten to two decimals; the
                    // setText below notifies again with the formatted value.
                    if (betAmount >= minimumBet && betAmount <= maximumBet) {
                        betAmountChanged?.invoke(model ?: return@let)
                        validBetAmount = betAmount
                    }
                    if (betAmount < minimumBet) {
                        it.errors = true
                        val error = v.context.getString(R.string.minimum_bet_s, minimumBet.toCurrencyFormat())
                        showError(error)
                    } else if (betAmount > maximumBet) {
                        it.errors = true
                        val error = v.context.getString(R.string.maximum_bet_s, maximumBet.toCurrencyFormat())
                        showError(error)
                    } else {
                        it.errors = false
                        // Only a range message is cleared, so any other error text already in the
                        // model stays visible.
                        if (listOf(v.context.getString(R.string.minimum_bet_s, minimumBet.toCurrencyFormat()),
                                v.context.getString(R.string.maximum_bet_s, maximumBet.toCurrencyFormat())).contains(model?.errorsContent ?: "")) {
                            hideError()
                        }
                    }
                    displayPossibleWinnings()

                    // Rejected input becomes "0.00" and "250" becomes "250.00"; the format keeps a
                    // "." in every locale, so the text parses back.
                    it.betAmount = String.format(Locale.ENGLISH, "%.2f", validBetAmount)
                    // This setText re-enters afterTextChanged, which stores the same string and
                    // calls betAmountChanged once more.
                    binding.betAmount.setText(it.betAmount)
                }
            }
        }
    }

    private fun configureTimeSelection() {
        binding.time.setOnClickListener {
            model?.let {
                onClickTime?.invoke(it)
            }
        }
    }

    private fun configureDelete() {
        binding.delete.setOnClickListener {
            resetFields()
            // resetFields runs first, so the delete callback sees the cleared amount.
            onClickDelete?.invoke()
        }
    }

    protected open fun configureRandom() {
    }

    protected open fun generateRandomNumber(): String {
        // Returns one digit from 0 to 9 inclusive, as text.
        return (0..9).random().toString()
    }

    var onClickTime: ((ViewHolderData) -> Unit)? = null
    var onClickDelete: (() -> Unit)? = null
    var dialogMessage: ((String) -> Unit)? = null

    /**
     * The message is kept in the model so that a later bindData can show it again.
     */
    protected open fun showError(error: String) {
        model?.errorsContent = error
        binding.errorContent.text = error
        binding.errors.visibility = View.VISIBLE
    }

    /**
     * An empty errorsContent is what bindData reads as "no error".
     */
    protected open fun hideError() {
        model?.errorsContent = ""
        binding.errors.visibility = View.GONE
    }

    open fun configureEditText(view: TextInputEditText) {
    }

    /**
     * Listeners are attached once per holder, not per bind, and read the model field when they
     * fire.
     */
    init {
        configureBetAmountText()
        configureDelete()
        configureType()
        configureTimeSelection()
    }

    private fun configureType() {
        val resources = binding.root.resources
        // Labels are read once at construction; the dialog choice is matched against them by
        // string equality.
        val target = resources.getString(R.string.target)
        val ramble = resources.getString(R.string.ramble)
        binding.type.setOnClickListener {
            val context = binding.root.context

            val data = AlertDialogModel(
                selection = listOf(target, ramble),
                selectionCallback = { string ->
                    run {
                        // Any choice other than the ramble label sets TYPE_TARGET.
                        model?.type = if (string == ramble) BetWinningsUtils.TYPE_RAMBLE else BetWinningsUtils.TYPE_TARGET
                    }
                    displayPossibleWinnings()
                    binding.textType.setText(string)
                    model?.let {
                        updateModel?.invoke(it)
                    }
                }
            )
            AlertDialogUtils.createDialog(
                context = context,
                model = data
            )
        }
    }

    /**
     * Inflates the row layout against the parent without attaching it, as the holder's view.
     */
    class Builder: BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            return DrawViewHolder(
                LayoutDrawBetBinding.inflate(layoutInflater(), parent, false)
            )
        }
    }
}
