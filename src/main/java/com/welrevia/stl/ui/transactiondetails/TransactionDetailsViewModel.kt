/*
 * Holds one transaction for the details screen and turns its records into list rows and a
 * plain-text receipt. The caller sets betTransaction first. displayCombinations then wraps each
 * record as a DETAIL row and publishes the rows through items. generateReceipt reads the same
 * transaction synchronously and builds the receipt from its header fields and its error-free
 * records.
 */
package com.welrevia.stl.ui.transactiondetails

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.convertToDisplayTime
import com.welrevia.stl.utils.extensions.toCurrencyFormat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionDetailsViewModel @Inject constructor(private val resources: Resources) : BaseViewModel() {

  /**
   * Must be set before either method is called; while it is null, displayCombinations publishes an
   * empty list and the receipt shows the current time and blank header fields.
   */
  var betTransaction: TransactionOverviewModel? = null

  /**
   * The same list is reused on every call, so it is cleared before refilling, and this instance is
   * what gets posted to items.
   */
  private val itemModels: MutableList<ViewHolderModel> = mutableListOf()

  private val _items = MutableLiveData<List<ViewHolderModel>>()
  val items: LiveData<List<ViewHolderModel>> get() = _items

  fun displayCombinations() {
    showLoader()
    viewModelScope.launch {
      itemModels.clear()
      betTransaction?.apply {
        records?.forEach {
          itemModels.add(
            ViewHolderModel(
              type = ViewHolderModel.DETAIL,
              data = it
            )
          )
        }
      }

      // The loader is hidden and the rows are posted only after every record has been added.
      viewModelScope.launch(Dispatchers.Main) {
        hideLoader()
        _items.postValue(itemModels)
      }
    }
  }

  fun generateReceipt(): String {
    // Falls back to the current time when the transaction has no creation date
    val date = if (betTransaction == null || betTransaction!!.createdAt == null) {
      val dateTime = Calendar.getInstance().time
      // Formats the current time as a string so it can go through the same display-date and
      // display-time extensions as createdAt.
      val dateTimeString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(dateTime)
      "${dateTimeString.convertToDisplayDate()} ${dateTimeString.convertToDisplayTime()}"
    } else {
      val createdAt = betTransaction!!.createdAt!!
      "${createdAt.convertToDisplayDate()} ${createdAt.convertToDisplayTime()}"
    }

    var combinations = ""
    var winRatio = ""
    // Whole-number sum of amount over the error-free records; with amounts 10 and 25, the total
    // line shows 35 formatted through format_peso.
    var totalBetAmount = 0

    betTransaction?.records?.forEach {
      // Records with any errors are left out of the combination lines, the total and the ratio.
      if (it.errors.isNullOrEmpty()) {
        val betAmount = resources.getString(R.string.format_peso, it.amount.toCurrencyFormat())
        val possibleWin = resources.getString(R.string.format_peso, it.possibleWinningAmount().toCurrencyFormat())

        totalBetAmount += it.amount
        // Overwritten on each valid record, so the receipt shows only the last error-free record's
        // ratio, or nothing if there is none.
        winRatio = "${resources.getString(R.string.format_peso, it.ratioBet.toCurrencyFormat())} CREDITS ${
          resources.getString(
            R.string.format_peso,
            it.ratioWin.toCurrencyFormat()
          )
        }"
        // Hyphens are stripped, so a combination of 1-2-3 prints as 123, followed by type, bet
        // amount and possible win separated by spaces.
        combinations += it.combinations.orEmpty().replace("-", "") + "  " + it.type + "  " + betAmount + "  CREDITS  " + possibleWin + "\n"
      }
    }

    val total = "Total: ${resources.getString(R.string.format_peso, totalBetAmount.toCurrencyFormat())}"
    val win = "Bet-Win Ratio: $winRatio"

    val receipt =
      "${resources.getString(R.string.small_town_lottery)}\n" +
              "Date: $date\n" +
              "Game: ${betTransaction?.type ?: ""}\n" +
              "Time: ${betTransaction?.schedule ?: ""}\n" +
              "Transaction Code: ${betTransaction?.code ?: ""}\n\n" +
              "Combinations:\n" +
              "$combinations\n" +
              "$total\n" +
              win

    return receipt
  }
}
