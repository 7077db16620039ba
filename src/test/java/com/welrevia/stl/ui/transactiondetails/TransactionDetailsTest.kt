/*
 * Checks the transaction details screen in two ways. Through the UI, it opens a slip from the
 * Transactions list, using the slip JSON built in TransactionsTest. Directly, it reads the receipt
 * text from TransactionDetailsViewModel. The UI test reads the header fields and two combination
 * rows, one won and one lost, which show different result and winnings parts. The receipt test
 * builds the overview model by hand, so no server answer is involved.
 */
package com.welrevia.stl.ui.transactiondetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.ui.transactions.TransactionsTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun showsASlipFromTransactions() {
        app.storeUser()
        app.answer("GET games/", "[]")
        app.answer("GET games/history", TestApp.page(TransactionsTest.slip("TX1")))
        val activity = app.launch()
        activity.findViewById<View>(R.id.navigation_transaction).performClick()
        // The test waits until the first slip's row is laid out before it clicks the card.
        TestApp.waitFor { activity.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.card_view).performClick()
        // This is a lambda, so each call looks the view up again after navigation has replaced the
        // screen.
        val combinations = { activity.findViewById<RecyclerView>(R.id.combinations) }
        // The slip has two combinations, so the test waits both for that count and for the first
        // row to be bound.
        TestApp.waitFor { combinations()?.adapter?.itemCount == 2 && combinations().findViewHolderForAdapterPosition(0) != null }

        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
        val screen = activity.window.decorView
        // The date is shown with a 12-hour time and AM/PM, and the total bet is in pesos with two
        // decimals.
        assertEquals(listOf("TX1", "3D", "2024-05-01 10:15 AM", "11:00 AM", "2", "₱30.00"),
            listOf(R.id.transaction_code, R.id.game, R.id.date, R.id.time, R.id.total_combinations, R.id.total_bet).map { text(screen, it) })

        val won = combinations().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("1", "2", "3"), listOf(R.id.entry_1, R.id.entry_2, R.id.entry_3).map { text(won, it) })
        // A 3D combination hides the fourth entry.
        assertEquals(View.GONE, won.findViewById<View>(R.id.entry_layout_4).visibility)
        // The bet type and the amount are separated by two spaces.
        assertEquals("Target  ₱20.00", text(won, R.id.info_content))
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.result_won).visibility)
        assertEquals("₱9,000.00", text(won, R.id.winning_content))
        assertEquals("₱9,000.00", text(won, R.id.winnings_credit_info))
        assertEquals("₱2.00", text(won, R.id.commission_content))

        // The second row may not be bound until it is scrolled into view.
        combinations().scrollToPosition(1)
        TestApp.waitFor { combinations().findViewHolderForAdapterPosition(1) != null }
        val lost = combinations().findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Ramble  ₱10.00", text(lost, R.id.info_content))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.result_won, R.id.result_lost, R.id.winnings, R.id.winnings_credit).map { lost.findViewById<View>(it).visibility })
    }

    @Test
    fun receiptListsPlacedCombinationsAndTheirTotalLeavingOutErrorRows() {
        // The view model needs only resources, so it is built here without an activity.
        val viewModel = TransactionDetailsViewModel(RuntimeEnvironment.getApplication().resources)
        viewModel.betTransaction = TransactionOverviewModel("TX1", "3D", "2024-05-01T10:15:00.000000", "11:00 AM", listOf(
            TransactionDetailsModel("1-2-3", type = "T", amount = 20, ratioBet = 10, ratioWin = 4500),
            TransactionDetailsModel("4-5-6", type = "T", amount = 10, ratioBet = 10, ratioWin = 4500, errors = "Sold out"),
            TransactionDetailsModel("7-8-9", type = "R", amount = 60, ratioBet = 10, ratioWin = 4500)))
        // Dashes are dropped from the combinations, so 1-2-3 prints as 123. For the T row, 20 at a
        // ratio of 10 to 4,500 gives 20 / 10 × 4,500 = 9,000. The total of 80 is 20 + 60, without
        // the 10 from the row with an error.
        assertEquals("Small Town Lottery\nDate: 2024-05-01 10:15 AM\nGame: 3D\nTime: 11:00 AM\nTransaction Code: TX1\n\n" +
            "Combinations:\n123  T  ₱20.00  CREDITS  ₱9,000.00\n789  R  ₱60.00  CREDITS  ₱4,500.00\n\n" +
            "Total: ₱80.00\nBet-Win Ratio: ₱10.00 CREDITS ₱4,500.00", viewModel.generateReceipt())
    }
}
