/*
 * Drives the Results screen, the app's start destination, against paged answers from TestApp.
 * answerTwoPages serves fifteen results on page 1 and one on page 2, chosen by the page query
 * parameter. pages() lists the page numbers the app asked for, in order, and the tests check
 * paging through it. The tests cover the first page and its loader row, loading the next page at
 * the end of the list, pull-to-refresh starting again from page 1, reopening the screen, the empty
 * state and the error toast.
 */
package com.welrevia.stl.ui.results

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrevia.stl.R
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.testing.TestApp
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultsTest {
    private val app = TestApp()

    @After
    fun tearDown() = app.stop()

    private fun result(id: Int) =
        """{"id": $id, "type": "3D", "schedule": "4:00 PM", "date": "2026-12-$id", "winning_combinations_2": ["1", "6", "$id"]}"""

    /**
     * Returns the page query of every results request, in the order the requests were sent.
     */
    private fun pages() = app.requestsTo("GET games/results").map { it.requestUrl!!.queryParameter("page") }

    /** A finger pulling the list down from its top and letting go. */
    private fun pullDown(view: SwipeRefreshLayout) {
        // All events share one down time, as they would in a single gesture.
        val time = SystemClock.uptimeMillis()
        // Touches down at y=10, makes a short move to start the drag, pulls far down to 800 and
        // releases.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 800f,
            MotionEvent.ACTION_UP to 800f).forEach { (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        // Lets the spinner's animations run for a second of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Robolectric draws no frames, so the spinner never hears its animation end, which is what
        // starts the refresh (robolectric/robolectric#5375): say it as View.draw would.
        val spinner = (0 until view.childCount).map { view.getChildAt(it) }.first { it !is RecyclerView }
        // getMethod finds only public methods, so this relies on the spinner child declaring
        // onAnimationEnd as public.
        spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun answerTwoPages() {
        // The answer is a function of the request, so one key serves both pages by reading the
        // page number.
        app.answers["GET games/results"] = {
            val page = it.requestUrl!!.queryParameter("page")!!.toInt()
            MockResponse().setBody(if (page == 1) TestApp.page((1..15).joinToString { result(it) }, 1, 2)
            else TestApp.page(result(16), 2, 2))
        }
    }

    @Test
    fun showsAPageOfResultsAndLoadsTheNextAtTheEndOfTheList() {
        answerTwoPages()
        val activity = app.launch()
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        // Fifteen results plus a loader row make 16 items.
        TestApp.waitFor { list.adapter?.itemCount == 16 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loader).visibility)

        // each result: draw icon, date and time, and its numbers; then the loader row
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(R.drawable.logo_swertres,
            shadowOf(first.findViewById<ImageView>(R.id.draw_icon).drawable).createdFromResId)
        assertEquals("2026-12-1 4:00 PM", first.findViewById<TextView>(R.id.datetime).text.toString())
        val numbers = first.findViewById<RecyclerView>(R.id.winning_combination)
        assertEquals(listOf("1", "6", "1"), (0 until numbers.childCount).map {
            numbers.getChildAt(it).findViewById<TextView>(R.id.number).text.toString() })
        // Position 15 is the loader row while page 2 is still to come.
        assertEquals(ViewHolderModel.LOADER, list.adapter!!.getItemViewType(15))
        assertEquals(listOf("1"), pages())

        // Bringing the loader row into view requests page 2.
        list.scrollToPosition(15)
        // page 2's result takes the loader row's place
        TestApp.waitFor { list.adapter!!.getItemViewType(15) == ViewHolderModel.RESULT }
        // Page 2 is the last page, so its single result takes the loader's place and no new loader
        // follows; the count stays at 16.
        assertEquals(16, list.adapter!!.itemCount)
        assertEquals(listOf("1", "2"), pages())

        list.scrollToPosition(0)
        TestApp.idle()
        pullDown(activity.findViewById(R.id.refresh))
        // The refresh asks for page 1 again and the list settles back to 15 results plus a loader,
        // 16 items.
        TestApp.waitFor { pages().size == 3 && list.adapter?.itemCount == 16 }
        assertEquals("1", pages().last())
    }

    @Test
    fun resultsOpenedAgainKeepPagingAndTheLeftListLetsGoOfTheAdapter() {
        answerTwoPages()
        val activity = app.launch()
        val adapter = activity.findViewById<RecyclerView>(R.id.results_list).adapter!!
        TestApp.waitFor { adapter.itemCount == 16 }
        activity.findViewById<View>(R.id.navigation_login).performClick()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_login }
        // Leaving Results must detach the old list from the adapter; with no observers left, no
        // RecyclerView still listens to it.
        assertFalse(adapter.hasObservers())

        activity.findViewById<View>(R.id.navigation_results).performClick()
        // The reopened screen shows the loaded items without a new request, since pages() later
        // lists only 1 and 2.
        TestApp.waitFor { activity.findViewById<RecyclerView>(R.id.results_list)?.adapter?.itemCount == 16 }
        val list = activity.findViewById<RecyclerView>(R.id.results_list)
        list.scrollToPosition(15)
        TestApp.waitFor { list.adapter!!.getItemViewType(15) == ViewHolderModel.RESULT }
        // Scrolling the reopened list still fetches page 2, exactly once.
        assertEquals(listOf("1", "2"), pages())
    }

    @Test
    fun emptyAnswerShowsTheNoResultsText() {
        app.answer("GET games/results", TestApp.page(""))
        val activity = app.launch()
        val empty = activity.findViewById<View>(R.id.layout_empty)
        TestApp.waitFor { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_results_available),
            empty.findViewById<TextView>(R.id.empty_label).text.toString())
        // With no results, the refresh layout is hidden and the empty view takes its place.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.refresh).visibility)
    }

    @Test
    fun errorAnswerShowsTheServersMessageAsAToast() {
        app.answer("GET games/results", """{"message": "Results are not available."}""", 500)
        app.launch()
        // The server's message field becomes the toast text.
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Results are not available." }
    }
}
