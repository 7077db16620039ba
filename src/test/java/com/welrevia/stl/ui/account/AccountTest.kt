/*
 * Drives the Account tab against canned server answers: name and balance from the fetched profile,
 * reuse of that profile when coming back, a new fetch on pull to refresh, opening Credits, logging
 * out, and the session-expiry dialog after a 401. assertLoggedOut is the end state both tests
 * reach, checking navigation, the bottom menu and storage together. tearDown shuts each test's
 * server.
 */
package com.welrevia.stl.ui.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrevia.stl.R
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    /**
     * Null while the navigation graph has no current destination.
     */
    private fun MainActivity.at() = getNavigationController().currentDestination?.id
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Logged out: on Login with the public menu, nothing stored and no signed-in screen to go back to. */
    private fun assertLoggedOut(activity: MainActivity) {
        TestApp.waitFor { activity.at() == R.id.navigation_login }
        // With no previous back-stack entry, Back from Login cannot return to a signed-in screen.
        assertNull(activity.getNavigationController().previousBackStackEntry)
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
        // Only Results and Login remain in the bottom menu, in that order.
        assertEquals(listOf(R.id.navigation_results, R.id.navigation_login), (0 until menu.size()).map { menu.getItem(it).itemId })
        val storage = UserAuthenticationStorage(RuntimeEnvironment.getApplication(), GsonUtils.gson())
        assertNull(storage.getUserDetails())
        // After logout the user details are expected absent and the token empty.
        assertEquals("", storage.getAuthenticatedToken())
    }

    @Test
    fun accountShowsNameAndBalanceOpensCreditsAndLogsOut() {
        // The stored balance (10) differs from the server's 1500, so seeing 1,500.00 shows the
        // screen uses the fetched profile.
        app.storeUser(credits = 10)
        app.answer("GET games/", "[]")
        app.answer("GET users/me", """{"id": 1, "first_name": "Ana", "type": "user", "credits": 1500}""")
        val activity = app.launch()
        TestApp.waitFor { activity.at() == R.id.navigation_dashboard }
        activity.tap(R.id.navigation_account)
        // 1500 credits are shown with a thousands separator and two decimals.
        TestApp.waitFor { activity.text(R.id.balance) == "Available balance: 1,500.00" }
        assertEquals("Welcome, Ana!", activity.text(R.id.user))

        // Kept for five minutes: back on Account nothing is fetched; pulling to refresh fetches again.
        activity.tap(R.id.navigation_dashboard)
        TestApp.waitFor { activity.at() == R.id.navigation_dashboard }
        activity.tap(R.id.navigation_account)
        TestApp.waitFor { activity.at() == R.id.navigation_account }
        // Still a single profile request after coming back, so the first answer was reused.
        assertEquals(1, app.requestsTo("GET users/me").size)
        app.answer("GET users/me", """{"id": 1, "first_name": "Ana", "type": "user", "credits": 900}""")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // SwipeRefreshLayout keeps its listener in the private mListener field; reading it by
        // reflection calls onRefresh directly instead of simulating a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The changed answer of 900 appears only because the pull fetches again despite the kept
        // profile.
        TestApp.waitFor { activity.text(R.id.balance) == "Available balance: 900.00" }

        activity.tap(R.id.credits)
        TestApp.waitFor { activity.at() == R.id.navigation_credits }
        // Back from Credits lands on Account, so Credits was pushed on top of it.
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.waitFor { activity.at() == R.id.navigation_account }
        activity.tap(R.id.logout)
        assertLoggedOut(activity)
    }

    @Test
    fun unauthorizedOnASignedInScreenShowsTheExpiryDialogWhoseOkLogsOut() {
        app.storeUser()
        // The dashboard's first request fails as unauthenticated, so the dialog appears right
        // after launch without any tap.
        app.answer("GET games/", """{"message": "Unauthenticated."}""", 401)
        val activity = app.launch()
        TestApp.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.your_session_has_expired), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertLoggedOut(activity)
    }
}
