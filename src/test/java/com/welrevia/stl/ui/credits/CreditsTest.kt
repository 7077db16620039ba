/*
 * Checks the Credits screen reached from Account: a balance header, history entries loaded page by
 * page with a loader row until the last page, commission entries left out, and an empty text when
 * nothing is left to show. The header's buttons open the request form with an operation argument,
 * and the options menu's list item opens the request history. openCredits and screen are shared
 * with the credit-request tests, which start from this same screen.
 */
package com.welrevia.stl.ui.credits

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.credits_request.CreditsRequestFragmentArgs
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation
import com.welrevia.stl.ui.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    /**
     * Builds one history entry whose remarks repeat its operation and amount; a negative amount is
     * a debit, shown with a minus sign below.
     */
    private fun entry(operation: String, amount: Int, balance: Int) =
        """{"operation": "$operation", "remarks": "$operation $amount", "amount": $amount, "new_balance": $balance,
            "updated_at": "2024-05-01T10:15:00.000000"}"""

    @Test
    fun showsBalanceAndHistoryPageByPageWithoutCommissionsAndOpensRequests() {
        // One handler serves both pages because answers are keyed without the query; page 1 holds
        // three entries and page 2 one, each page declaring last_page 2.
        app.answers["GET credits/history"] = { request ->
            val page = request.requestUrl!!.queryParameter("page")!!.toInt()
            MockResponse().setBody(TestApp.page(
                if (page == 1) entry("cash-in", 1000, 1000) + "," + entry("commission", 5, 1005) + "," + entry("bet", -20, 985)
                else entry("win", 535, 1500), page, 2))
        }
        val activity = openCredits(app)
        val list = { screen(activity).findViewById<RecyclerView>(R.id.list) }
        // The balance header, two entries (the commission left out) and the loader row
        TestApp.waitFor { list()?.adapter?.itemCount == 4 && list().findViewHolderForAdapterPosition(2) != null }
        val rows = { (0 until list().adapter!!.itemCount).map { list().adapter!!.getItemViewType(it) } }
        // View types as the adapter reports them: 1 for the header, 6 for each entry, 10 for the
        // loader.
        assertEquals(listOf(1, 6, 6, 10), rows())
        val header = list().findViewHolderForAdapterPosition(0)!!.itemView
        // The header formats the balance with a thousands separator and two decimals.
        assertEquals("1,500.00", header.findViewById<TextView>(R.id.available_credits).text.toString())
        // The bet's amount of -20 is shown with a leading minus and the peso sign.
        assertEquals("- ₱20.00", list().findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.credit_amount).text.toString())

        // Scrolling to the loader row requests page 2; its single entry takes the loader's place,
        // so the count stays 4 while the last row turns into an entry.
        list().scrollToPosition(3)
        TestApp.waitFor { list().adapter?.itemCount == 4 && rows().last() == 6 }
        // Exactly pages 1 and 2 are requested, so reaching last_page stops further loading.
        assertEquals(listOf("1", "2"), app.requestsTo("GET credits/history").map { it.requestUrl!!.queryParameter("page") })

        list().scrollToPosition(0)
        TestApp.waitFor { list().findViewHolderForAdapterPosition(0) != null }
        // The header's Cash out button opens the request form with CASH_OUT as its navigation
        // argument.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cash_out).performClick()
        TestApp.idle()
        val navigation = activity.getNavigationController()
        assertEquals(R.id.creditsRequestFragment, navigation.currentDestination?.id)
        assertEquals(CreditsRequestOperation.CASH_OUT,
            CreditsRequestFragmentArgs.fromBundle(navigation.currentBackStackEntry!!.arguments!!).operation)

        navigation.popBackStack()
        TestApp.idle()
        // Clicked as an options-menu item after returning to Credits, it opens the credit-request
        // history.
        shadowOf(activity).clickMenuItem(R.id.list)
        TestApp.idle()
        assertEquals(R.id.creditsRequestsFragment, navigation.currentDestination?.id)
    }

    @Test
    fun noEntriesShowTheEmptyText() {
        // A page holding only a commission leaves nothing once commissions are filtered out, so
        // the empty state shows.
        app.answer("GET credits/history", TestApp.page(entry("commission", 5, 1005)))
        val activity = openCredits(app)
        TestApp.waitFor { activity.findViewById<View>(R.id.layout_empty)?.visibility == View.VISIBLE }
        assertEquals("No credits available", activity.findViewById<TextView>(R.id.empty_label).text.toString())
    }

    companion object {
        /** The current screen's view (R.id.list also names Credits' menu item, so look lists up here). */
        fun screen(activity: MainActivity) =
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0].requireView()

        /** Signs in, opens Account and taps its Credits button. */
        fun openCredits(app: TestApp): MainActivity {
            // Both answers are needed: launch lands on the dashboard, which fetches games, and
            // Account fetches the profile.
            app.storeUser()
            app.answer("GET games/", "[]")
            app.answer("GET users/me", """{"id": 1, "first_name": "Ana", "type": "user", "credits": 1500}""")
            val activity = app.launch()
            activity.findViewById<View>(R.id.navigation_account).performClick()
            // The Credits button exists only once Account's view is created, so the tap waits for
            // it.
            TestApp.waitFor { activity.findViewById<View>(R.id.credits) != null }
            activity.findViewById<View>(R.id.credits).performClick()
            TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_credits }
            return activity
        }
    }
}
