package com.welrevia.stl.ui.main

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun nothingStoredOpensResultsWithThePublicMenu() {
        app.answer("GET games/results", TestApp.page(""))
        val activity = app.launch()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_results }
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(listOf(R.id.navigation_results, R.id.navigation_login),
            (0 until menu.menu.size()).map { menu.menu.getItem(it).itemId })
    }

    @Test
    fun storedUserOpensDashboardWithTheAuthenticatedMenu() {
        app.storeUser()
        app.answer("GET games/", "[]")
        val activity = app.launch()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_dashboard }
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(listOf(R.id.navigation_dashboard, R.id.navigation_results, R.id.navigation_transaction, R.id.navigation_account),
            (0 until menu.menu.size()).map { menu.menu.getItem(it).itemId })
    }
}
