/*
 * Shows a four-entry bet row and keeps its fields in step with a DrawBet4dModel. bindData stores
 * the model and copies its entries into the fields. Each field's watcher writes edits back by view
 * id, trims overflow and advances focus, and the fourth entry passes focus to the bet amount. The
 * random button regenerates all four entries and redisplays them. The watchers, the random
 * listener and setInputData all act on the shared model, so it is set before setInputData runs.
 */
package com.welrevia.stl.ui.draw.viewholders

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewHolder
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.LayoutDrawBetBinding
import com.welrevia.stl.ui.draw.models.DrawBet4dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel

class Draw4dViewHolder(binding: LayoutDrawBetBinding) :
    DrawViewHolder(binding) {

    init {
        // Sets the entry watchers and the random-button click listener once, at construction.
        configureEditText(binding.entry1)
        configureEditText(binding.entry2)
        configureEditText(binding.entry3)
        configureEditText(binding.entry4)
        configureRandom()
    }

    override fun bindData(data: ViewHolderData) {
        super.bindData(data)
        // Non-bet data returns here; a bet model that is not a DrawBet4dModel leaves the earlier
        // model in place.
        if (data !is DrawBetBaseModel) return
        (data as? DrawBet4dModel)?.also { model ->
            this.model = model
            // All four entry layouts stay visible, unlike the three-entry row; the model is stored
            // first because the fields' watchers write into it.
            this.setInputData()
        }
    }

    override fun configureEditText(view: TextInputEditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Once the field overflows, keep only the last typed character
                if (s.toString().length > numberDigits) {
                    // This setText runs the watcher again with the single remaining character,
                    // which stores it, so this call stops there.
                    view.setText(s.toString().last().toString())
                    return
                }
                if (s.toString().length == numberDigits && !TextUtils.isEmpty(view.nextFocusDownId.toString())) {
                    // The safe call skips the focus move when the next-focus id names no view in
                    // this row.
                    itemView.findViewById<TextInputEditText>(view.nextFocusDownId)?.requestFocus()
                }

                // Entries 1 to 3 only store the text; their focus moves through nextFocusDownId
                // above.
                if (view.id == R.id.entry_1) model?.apply {
                    (this as? DrawBet4dModel)?.entry1 = s.toString()
                }
                if (view.id == R.id.entry_2) model?.apply {
                    (this as? DrawBet4dModel)?.entry2 = s.toString()
                }
                if (view.id == R.id.entry_3) model?.apply {
                    (this as? DrawBet4dModel)?.entry3 = s.toString()
                }
                if (view.id == R.id.entry_4) {
                    (model as? DrawBet4dModel)?.apply {
                        entry4 = s.toString()
                    }
                    // Only the fourth entry sends focus to the bet amount once it is full.
                    if (s.toString().length == numberDigits) {
                        binding.betAmount.requestFocus()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

    }

    override fun configureRandom() {
        super.configureRandom()
        // This replaces any earlier click listener on the random view; new values go to the model
        // first, then setInputData shows them.
        binding.random.setOnClickListener {
            model?.apply {
                (this as? DrawBet4dModel)?.let {
                    it.entry1 = generateRandomNumber()
                    it.entry2 = generateRandomNumber()
                    it.entry3 = generateRandomNumber()
                    it.entry4 = generateRandomNumber()
                }
            }
            this.setInputData()
        }
    }

    override fun setInputData() {
        super.setInputData()
        model?.apply {
            (this as? DrawBet4dModel)?.let {
                binding.apply {
                    // Each setText fires the watcher, so a full-length entry4 ends with focus on
                    // the bet amount.
                    entry1.setText(it.entry1)
                    entry2.setText(it.entry2)
                    entry3.setText(it.entry3)
                    entry4.setText(it.entry4)
                }
            }
        }
    }

    class Builder : BaseViewHolderBuilder() {
        override fun build(): BaseViewHolder {
            // Inflates the layout without attaching it; the three-entry row uses the same layout.
            val binding = LayoutDrawBetBinding.inflate(layoutInflater(), parent, false)
            return Draw4dViewHolder(binding)
        }

    }

}
