/*
 * Checks where the app starts and which bottom menu it shows, based on whether a user is stored
 * before launch. With nothing stored, it opens Results with two menu items and a drawer header
 * that shows the device id and app version. With a stored user, it opens the dashboard with four
 * items, and the menu hides once navigation moves below a top-level destination.
 */
package com.welrevia.stl.ui.main

import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun nothingStoredOpensResultsWithThePublicMenu() {
        // Results loads on start, so it gets an empty page.
        app.answer("GET games/results", TestApp.page(""))
        // The drawer header reads this id, so it must be set before launch.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val activity = app.launch()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_results }
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(View.VISIBLE, menu.visibility)
        // Only Results and Login are offered to a visitor with nothing stored.
        assertEquals(listOf(R.id.navigation_results, R.id.navigation_login),
            (0 until menu.menu.size()).map { menu.menu.getItem(it).itemId })
        val header = activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
        // The header prefixes the id with "Device ID: ".
        assertEquals("Device ID: device-1", header.findViewById<TextView>(R.id.device_id).text.toString())
        assertEquals("Version 1.0.14", header.findViewById<TextView>(R.id.app_version).text.toString())
    }

    @Test
    fun storedUserOpensDashboardWithTheAuthenticatedMenu() {
        // A user placed in storage before launch decides the start destination and the menu.
        app.storeUser()
        app.answer("GET games/", "[]")
        val activity = app.launch()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_dashboard }
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The authenticated menu has four items, with Account last.
        assertEquals(listOf(R.id.navigation_dashboard, R.id.navigation_results, R.id.navigation_transaction, R.id.navigation_account),
            (0 until menu.menu.size()).map { menu.menu.getItem(it).itemId })

        // off the top-level destinations (Account -> Credits) the bottom menu hides
        activity.findViewById<View>(R.id.navigation_account).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_account }
        // Credits is reached from Account's screen, not from the menu.
        activity.findViewById<View>(R.id.credits).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_credits }
        // The same menu view is checked after navigating, which shows it is hidden rather than
        // replaced.
        assertEquals(View.GONE, menu.visibility)
    }
}
