/*
 * Tests the Dashboard list of draws: each game expands into one row per schedule after a header
 * row, a game of an unrecognised type makes no row, and a row's Draw button opens that game and
 * schedule. Games are kept across tab switches until pulled to refresh, while a failed load is
 * retried on return and a failed refresh keeps the shown rows. Counts of GET games/ requests show
 * when the screen fetches.
 */
package com.welrevia.stl.ui.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrevia.stl.R
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.list)

    /** Title and times of each draw row, header left out. */
    private fun MainActivity.rows() = (1 until list().adapter!!.itemCount).map { position ->
        list().scrollToPosition(position)
        // Scroll, then idle so the row's holder is bound; a row never laid out has no holder and
        // the !! below would fail.
        TestApp.idle()
        val row = list().findViewHolderForAdapterPosition(position)!!.itemView
        // Each draw row holds a nested list of schedule times; with one schedule per row it has
        // one child.
        val times = row.findViewById<RecyclerView>(R.id.available_time)
        row.findViewById<TextView>(R.id.title).text.toString() to
            (0 until times.childCount).map { times.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
    }

    private fun openDashboard(): MainActivity {
        app.storeUser()
        // Returns only once the first games request was made and the adapter has at least its
        // header row.
        return app.launch().also { activity ->
            TestApp.waitFor { app.requestsTo("GET games/").isNotEmpty() && activity.list().adapter!!.itemCount > 0 }
        }
    }

    @Test
    fun gamesBecomeOneRowPerScheduleAndARowOpensItsDraw() {
        // Three games: 2D Lotto with two schedules, a PICK6 game without bet limits, and Swertres
        // with one schedule.
        app.answer("GET games/", """[
            {"id": 1, "type": "2D", "name": "2D Lotto", "minimum_bet": 5, "maximum_bet": 100, "ratio_bet": 10,
             "ratio_win": 4000, "game_schedules": [{"id": 11, "name": "11:00 AM"}, {"id": 12, "name": "4:00 PM"}]},
            {"id": 2, "type": "PICK6", "name": "Unknown", "game_schedules": [{"id": 21, "name": "1:00 PM"}]},
            {"id": 3, "type": "3D", "name": "Swertres", "minimum_bet": 5, "maximum_bet": 100, "ratio_bet": 10,
             "ratio_win": 4500, "game_schedules": [{"id": 31, "name": "9:00 PM"}]}]""")
        app.answer("GET users/me", """{"first_name": "Ana", "type": "user", "credits": 300}""")
        val activity = openDashboard()

        // Two rows for 2D Lotto's schedules, none for PICK6, one for Swertres, in answer order.
        assertEquals(listOf("2D Lotto" to listOf("11:00 AM"), "2D Lotto" to listOf("4:00 PM"), "Swertres" to listOf("9:00 PM")),
            activity.rows())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_empty).visibility)

        // Position 3 is the Swertres row, the header being at 0; the draw screen's title pairs
        // game name and schedule.
        activity.list().findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.draw).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_draw }
        assertEquals("Swertres - 9:00 PM", activity.supportActionBar!!.title)
    }

    /**
     * Going to Results and back recreates the dashboard's view, which shows whether it fetches
     * again.
     */
    private fun MainActivity.leaveAndComeBack() {
        findViewById<View>(R.id.navigation_results).performClick()
        TestApp.idle()
        findViewById<View>(R.id.navigation_dashboard).performClick()
        TestApp.idle()
    }

    /** Waits until the games request that makes the given count is answered. */
    private fun MainActivity.loaded(requests: Int) =
        TestApp.waitFor { app.requestsTo("GET games/").size == requests && findViewById<View>(R.id.loader).visibility == View.GONE }

    private fun MainActivity.refresh(requests: Int) {
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refresh)
        // Calls the private refresh listener directly, as a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        loaded(requests)
    }

    @Test
    fun gamesAreKeptUntilPulledToRefresh() {
        // A 500 answer leaves the empty state and nothing kept.
        app.answer("GET games/", "[]", code = 500)
        val activity = openDashboard()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_empty).visibility)
        assertEquals("No games available", activity.findViewById<TextView>(R.id.empty_label).text)
        // A failed load is not kept: coming back loads again.
        activity.leaveAndComeBack()
        // A second request shows the failed result was not kept.
        activity.loaded(2)

        // This 4D game has no bet limits, yet still makes a row.
        app.answer("GET games/", """[{"id": 4, "type": "4D", "name": "4D", "game_schedules": [{"id": 41, "name": "9:00 PM"}]}]""")
        activity.refresh(3)
        assertEquals(listOf("4D" to listOf("9:00 PM")), activity.rows())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_empty).visibility)

        // Leaving and coming back uses the kept list; a failed refresh keeps the games shown.
        activity.leaveAndComeBack()
        // Still three requests: coming back used the kept list.
        assertEquals(3, app.requestsTo("GET games/").size)
        app.answer("GET games/", "[]", code = 500)
        activity.refresh(4)
        // After the failed fourth request the earlier 4D row is still shown.
        assertEquals(listOf("4D" to listOf("9:00 PM")), activity.rows())
    }
}
