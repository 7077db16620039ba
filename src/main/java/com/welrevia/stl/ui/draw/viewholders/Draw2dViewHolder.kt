/*
 * Shows and edits a bet line with two entries, each two digits long and no greater than 31.
 * bindData takes a DrawBet2dModel, hides the third and fourth entry fields and fills the form from
 * the model through setInputData. Each entry's text watcher cuts overlong input and rejects a full
 * entry above MAXIMUM_ENTRY. It stores accepted text in the model and moves focus on, ending at
 * the bet amount after the second entry. The random button fills both entries and redraws them,
 * which runs the same watchers.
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
import com.welrevia.stl.ui.draw.models.DrawBet2dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw2dViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {
    /**
     * An entry of this length counts as complete: it gets the range check and the focus move, and
     * longer text is cut.
     */
    override var numberDigits: Int = 2

    companion object {
        /**
         * The entry is compared after toInt, so "05" counts as 5 and passes while "32" fails.
         */
        val MAXIMUM_ENTRY = 31
    }

    init {
        // Watchers and the random-button listener are set once, at construction.
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureRandom()
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)

        if (data !is DrawBetBaseModel) return

        if (data is DrawBet2dModel) {
            model = data
            binding.entryLayout3.visibility = View.GONE
            binding.entryLayout4.visibility = View.GONE
            setInputData()
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        view.setOnFocusChangeListener { _, isFocussed ->
            if (isFocussed) {
                view.setSelectAllOnFocus(true)
            }
        }

        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Overlong input is cut to its last character; that setText reruns this watcher,
                // which stores the cut text, so this call stops there.
                if (s.toString().length > this@Draw2dViewHolder.numberDigits) {
                    view.setText(s.toString().last().toString())
                    return
                }

                if (s.toString().length == this@Draw2dViewHolder.numberDigits) {
                    // Only a complete entry is range-checked. "4" is stored unchecked and "31"
                    // passes. "45" clears the model entry and the field, and shows the
                    // invalid-combination message if dialogMessage is set.
                    if (s.toString().toInt() > MAXIMUM_ENTRY) {
                        (model as? DrawBet2dModel)?.let {
                            if (view.id == R.id.entry_2) {
                                it.entry2 = ""
                            } else {
                                it.entry1 = ""
                            }
                        }
                        // This setText reruns the watcher with empty text, which stores "" in the
                        // model entry once more.
                        view.setText("");
                        dialogMessage?.invoke(binding.root.resources.getString(R.string.text_invalid_combination))
                        // Returning here skips the focus move, so the cursor stays on the rejected
                        // field.
                        return
                    }

                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)
                            .requestFocus()
                    }
                }

                if (view.id == R.id.entry_1) {
                    (model as? DrawBet2dModel)?.entry1 = s.toString()
                }

                if (view.id == R.id.entry_2) {
                    (model as? DrawBet2dModel)?.entry2 = s.toString()
                    // This request comes after the next-focus-down one, so a full second entry
                    // leaves the bet amount field focused.
                    if (s.toString().length == this@Draw2dViewHolder.numberDigits) {
                        binding.betAmount.requestFocus()
                    }
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /*
        Generate random inputs for quick bets
    */
    override fun configureRandom() {
        super.configureRandom()
        // This replaces any click listener the base class may have set on the random button.
        binding.random.setOnClickListener {
            (model as? DrawBet2dModel)?.let {
                it.entry1 = generateRandomNumber()
                it.entry2 = generateRandomNumber()
            }
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()

        (model as? DrawBet2dModel)?.let {
            binding.entry1.setText(it.entry1)
            binding.entry2.setText(it.entry2)
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflates without attaching to parent, leaving the attaching to the caller that owns
            // parent.
            return Draw2dViewHolder(
                LayoutDrawBetBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
