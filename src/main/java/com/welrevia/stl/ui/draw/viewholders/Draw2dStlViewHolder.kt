/*
 * Shows and edits a bet line with two entries. bindData takes a DrawBet2dStlModel, hides the third
 * and fourth entry fields and copies the model into the form. Each entry field's text watcher
 * writes the text back into the model. When an entry reaches numberDigits characters, the watcher
 * moves focus forward, and after the second entry it ends on the bet amount. The random button
 * fills both model entries and redraws them through setInputData, whose setText calls run the same
 * watchers again.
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
import com.welrevia.stl.ui.draw.models.DrawBet2dStlModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw2dStlViewHolder(binding: LayoutDrawBetBinding) : DrawViewHolder(binding) {

    init {
        // Watchers and the random-button listener are set once, at construction.
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureRandom()
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)

        if (data !is DrawBetBaseModel) return

        // Only this subtype is taken as model; other bet models return here, leaving the fields
        // and the current model as they were.
        if (data is DrawBet2dStlModel) {
            model = data
            binding.entryLayout3.visibility = View.GONE
            binding.entryLayout4.visibility = View.GONE
            // The setText calls in setInputData fire the watchers, so a full entry loaded here
            // also moves focus and writes its own value back to the model.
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
                val input = s.toString()

                // Input longer than numberDigits keeps only its last character. With 2 digits,
                // "12" plus a typed "3" becomes "3". This setText reruns this watcher with the
                // shortened text, which stores it, so this call stops there.
                if (input.length > this@Draw2dStlViewHolder.numberDigits) {
                    view.setText(s.toString().last().toString())
                    return
                }

                if (input.length == this@Draw2dStlViewHolder.numberDigits) {
                    if (!TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                        itemView.findViewById<TextInputEditText>(view.nextFocusDownId)
                            .requestFocus()
                    }
                }

                // The field is told apart by its view id, so one watcher body serves both entries.
                if (view.id == R.id.entry_1) {
                    (this@Draw2dStlViewHolder.model as? DrawBet2dStlModel)?.entry1 = s.toString()
                }

                if (view.id == R.id.entry_2) {
                    (this@Draw2dStlViewHolder.model as? DrawBet2dStlModel)?.entry2 = s.toString()
                    if (input.length == this@Draw2dStlViewHolder.numberDigits) {
                        // This request comes after the next-focus-down request above, so a full
                        // second entry leaves the bet amount field focused.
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
        // setOnClickListener replaces any listener the base class may have set on the same button.
        binding.random.setOnClickListener {
            (model as? DrawBet2dStlModel)?.let {
                it.entry1 = generateRandomNumber()
                it.entry2 = generateRandomNumber()
            }
            // Pushes the new entries into the fields, and their watchers then run as they do for
            // typed input.
            setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()

        (model as? DrawBet2dStlModel)?.let {
            binding.entry1.setText(it.entry1)
            binding.entry2.setText(it.entry2)
        }
    }

    class Builder : BaseViewHolder.BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflates without attaching to parent, leaving the attaching to the caller that owns
            // parent.
            return Draw2dStlViewHolder(
                LayoutDrawBetBinding.inflate(
                    layoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
