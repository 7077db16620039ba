/*
 * Tests the credit-request form reached from the Credits header's Cash in button. A valid amount
 * posts the amount and operation, toasts success and returns to Credits; blank or zero amounts are
 * rejected before any request; an answer without a code keeps the form without a toast; an error
 * answer toasts the server's message and stays on the form.
 */
package com.welrevia.stl.ui.credits_request

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.credits.CreditsTest
import com.welrevia.stl.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreditsRequestTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    /** Opens Credits and taps Cash in. */
    private fun openCashIn(): MainActivity {
        // An empty history page leaves Credits with its header at position 0, which holds the cash
        // buttons.
        app.answer("GET credits/history", TestApp.page(""))
        val activity = CreditsTest.openCredits(app)
        TestApp.waitFor { CreditsTest.screen(activity).findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0) != null }
        CreditsTest.screen(activity).findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.cash_in).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.creditsRequestFragment }
        return activity
    }

    private fun request(activity: MainActivity, amount: String) {
        // Setting the text and clicking submit in one step means the form reads the amount at
        // click time.
        activity.findViewById<EditText>(R.id.amount).setText(amount)
        activity.findViewById<TextView>(R.id.submit).performClick()
    }

    @Test
    fun sendsTheAmountReportsSuccessAndGoesBack() {
        // A 201 answer that includes a code is the success case.
        app.answer("POST credits/request", """{"id": 1, "code": "CR1", "status": "pending", "operation": "cash-in", "amount": 500}""", 201)
        val activity = openCashIn()
        assertEquals("Cash in", activity.findViewById<TextView>(R.id.operation).text.toString())
        request(activity, "500")
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_credits }
        assertEquals("Credit request sent", ShadowToast.getTextOfLatestToast())
        // The body carries the amount as a number and the operation under its wire name, in that
        // key order.
        assertEquals("""{"amount":500,"operation":"cash-in"}""", app.requestsTo("POST credits/request").single().body.readUtf8())
    }

    @Test
    fun blankOrZeroAmountSendsNothingAndAnswersWithoutCodeOrWithErrorsStay() {
        val activity = openCashIn()
        // An empty field and 0 both produce the same field error, read after idling the looper.
        for (amount in listOf("", "0")) {
            request(activity, amount)
            TestApp.idle()
            assertEquals("Enter an amount", activity.findViewById<TextInputLayout>(R.id.amount_layout).error)
        }
        // Both attempts were stopped before reaching the network.
        assertEquals(0, app.requestsTo("POST credits/request").size)

        // A 200 answer without a code: the form neither toasts nor navigates away.
        app.answer("POST credits/request", """{"id": 1, "status": "pending"}""")
        request(activity, "500")
        TestApp.waitFor { app.requestsTo("POST credits/request").size == 1 }
        // The dialog loader hides once the answer is handled.
        TestApp.waitFor { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        // No toast has been shown at any point in this test so far.
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // The 422 answer's message field becomes the toast word for word.
        app.answer("POST credits/request", """{"message": "The amount may not be greater than your available credits."}""", 422)
        request(activity, "5000")
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The amount may not be greater than your available credits.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.creditsRequestFragment, activity.getNavigationController().currentDestination?.id)
    }
}
