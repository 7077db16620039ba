/*
 * Carries one transaction row's raw text. CreditsEntryViewHolder parses amount and creditAmount as
 * Ints and formats date for display.
 */
package com.welrevia.stl.ui.credits.models

import com.welrevia.stl.common.ViewHolderData

data class CreditsDetailModel(val title: String,
                              val remarks: String,
                              val amount: String,
                              val creditAmount: String,
                              val date: String) : ViewHolderData()
