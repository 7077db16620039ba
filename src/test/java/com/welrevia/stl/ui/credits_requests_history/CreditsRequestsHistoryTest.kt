/*
 * Tests the credit-request history opened from the Credits options menu. Requests load page by
 * page, each row showing title, status, signed peso amount and the update time split into date and
 * 12-hour time, and an empty first page shows the empty text. A row is also bound again directly
 * to a model without a valid amount, to check that the earlier row's values do not linger.
 */
package com.welrevia.stl.ui.credits_requests_history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.credits.CreditsTest
import com.welrevia.stl.ui.credits_requests_history.models.CreditsRequestHistoryModel
import com.welrevia.stl.ui.credits_requests_history.viewholders.CreditsRequestHistoryEntryViewHolder
import com.welrevia.stl.ui.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditsRequestsHistoryTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    /**
     * Every request shares id 1 and one update time; only code, operation, amount and status vary.
     */
    private fun request(code: String, operation: String, amount: Int, status: String) =
        """{"id": 1, "code": "$code", "status": "$status", "operation": "$operation", "amount": $amount,
            "updated_at": "2024-05-01T14:05:00.000000"}"""

    /** Opens Credits, then its menu's list item. */
    private fun openHistory(): MainActivity {
        // Credits' own history is answered empty so that only the request-history answer matters.
        app.answer("GET credits/history", TestApp.page(""))
        val activity = CreditsTest.openCredits(app)
        shadowOf(activity).clickMenuItem(R.id.list)
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.creditsRequestsFragment }
        return activity
    }

    @Test
    fun listsRequestsPageByPage() {
        // Page 1 returns an approved cash-out of -200, page 2 a pending cash-in of 500; both
        // declare last_page 2.
        app.answers["GET credits/request-history"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")!!.toInt()
            MockResponse().setBody(TestApp.page(
                if (page == 1) request("CR2", "cash-out", -200, "approved") else request("CR1", "cash-in", 500, "pending"), page, 2))
        }
        val activity = openHistory()
        val list = { CreditsTest.screen(activity).findViewById<RecyclerView>(R.id.list) }
        // A count of 2 here is the first request plus the loader row.
        TestApp.waitFor { list()?.adapter?.itemCount == 2 && list().findViewHolderForAdapterPosition(0) != null }
        fun texts(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView.let { row ->
            listOf(R.id.transaction_title, R.id.status, R.id.transaction_amount, R.id.transaction_date, R.id.transaction_time)
                .map { row.findViewById<TextView>(it).text.toString() }
        }
        // The update time 14:05 is shown as 02:05 PM, and the negative amount gets a leading
        // minus.
        assertEquals(listOf("Cash Out", "Approved", "- ₱200.00", "2024-05-01", "02:05 PM"), texts(0))

        list().scrollToPosition(1)
        // Page 2 takes the loader row's place.
        TestApp.waitFor { list().adapter?.itemCount == 2 && list().adapter!!.getItemViewType(1) == 6 }
        TestApp.waitFor { list().findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Cash In", "Pending", "₱500.00", "2024-05-01", "02:05 PM"), texts(1))
        // Only pages 1 and 2 are requested; the last page stops further loads.
        assertEquals(listOf("1", "2"), app.requestsTo("GET credits/request-history").map { it.requestUrl!!.queryParameter("page") })

        // A row bound again to a request without an amount keeps none of the earlier one.
        (list().findViewHolderForAdapterPosition(0) as CreditsRequestHistoryEntryViewHolder)
            .bindData(CreditsRequestHistoryModel("CR3", "pending", "cash-in", "null", "2024-05-01T14:05:00.000000"))
        assertEquals("", texts(0)[2])
    }

    @Test
    fun noRequestsShowTheEmptyText() {
        // An empty data array on page 1 is the no-requests case.
        app.answer("GET credits/request-history", TestApp.page(""))
        val activity = openHistory()
        TestApp.waitFor { CreditsTest.screen(activity).findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE }
        assertEquals("No credit requests available", CreditsTest.screen(activity).findViewById<TextView>(R.id.empty_label).text.toString())
    }
}
