/*
 * Drives the transactions screen under Robolectric against TestApp's mock server. It stores a
 * user, answers the games list with an empty array and the history endpoint with 15 slips per
 * requested page, and opens the transactions tab. It then checks the first row, scrolls to the
 * loader row to pull page 2, and confirms pages 1 and 2 were each requested once, in that order.
 * Last, it taps the first card to reach the details screen, and tearDown stops the app after every
 * test.
 */
package com.welrevia.stl.ui.transactions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun listsSlipsPageByPageAndATapOpensItsDetails() {
        app.storeUser()
        app.answer("GET games/", "[]")
        // Each history request gets 15 slips coded TX<page>-1 to TX<page>-15, so a code shows
        // which page its row came from. The page query parameter must be present, or the handler
        // throws.
        app.answers["GET games/history"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")!!.toInt()
            MockResponse().setBody(TestApp.page((1..15).joinToString(",") { slip("TX$page-$it") }, page, 2))
        }
        val activity = app.launch()
        activity.findViewById<View>(R.id.navigation_transaction).performClick()
        // This is a lambda rather than a value because the list view is looked up again on each
        // check and may not exist yet when the tab first opens.
        val list = { activity.findViewById<RecyclerView>(R.id.list) }
        // 15 slips and the loader row
        TestApp.waitFor { list()?.adapter?.itemCount == 16 && list().findViewHolderForAdapterPosition(0) != null }
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Transaction #TX1-1", row.findViewById<TextView>(R.id.reference_number_value).text.toString())
        assertEquals("2024-05-01", row.findViewById<TextView>(R.id.date_time).text.toString())
        assertEquals("Total bet: ₱30.00", row.findViewById<TextView>(R.id.total_amount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.result_won).visibility)
        // ₱9,000.00 is 20 staked on the winning 1-2-3 target at 4500 per 10, which matches the
        // slip's win credit of 9000.
        assertEquals("Won: ₱9,000.00", row.findViewById<TextView>(R.id.won_amount).text.toString())

        list().scrollToPosition(15)
        // Page 2 replaces the loader row; being the last page, it adds none.
        TestApp.waitFor { list().adapter?.itemCount == 30 }
        assertEquals(listOf("1", "2"), app.requestsTo("GET games/history").map { it.requestUrl!!.queryParameter("page") })

        // Scrolling back to the top lets the first row be bound again before its card is clicked.
        list().scrollToPosition(0)
        TestApp.waitFor { list().findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_transaction_details }
        assertEquals("TX1-1", activity.findViewById<TextView>(R.id.transaction_code).text.toString())
    }

    companion object {
        /** A 3D slip: 1-2-3 target for 20, won and credited; 4-5-6 ramble for 10, lost. */
        fun slip(code: String) = """{"id": 1, "code": "$code", "type": "3D", "ratio_bet": 10, "ratio_win": 4500,
            "total_amount": 30, "created_at": "2024-05-01T10:15:00.000000", "schedule": {"id": "7", "name": "11:00 AM"},
            "records": [{"id": 1, "combination": "1-2-3", "amount": 20, "type": "T", "is_winner": true, "is_credited": true,
                "credits": [{"operation": "bet", "amount": -20}, {"operation": "win", "amount": 9000},
                    {"operation": "commission", "amount": 2}]},
              {"id": 2, "combination": "4-5-6", "amount": 10, "type": "R", "is_winner": false, "is_credited": false,
                "credits": [{"operation": "bet", "amount": -10}]}]}"""
    }
}
