/*
 * Tests the draw screen opened from a Dashboard row: bet rows with up to four entry fields, an
 * amount, a type and a time; a running total; a Pay button checked against the balance; an
 * options-menu import of lines; and the bet request sent after confirmation. Helpers fill rows
 * through their views and idle the looper, so row checks and the total update before assertions.
 * activity is set by openDraw, except in the one test that launches on its own.
 */
package com.welrevia.stl.ui.draw

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseRecyclerViewAdapter
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.AlertDialogUtils
import com.welrevia.stl.utils.AlertDialogUtils.Companion.AlertDialogModel
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawTest {
    private val app = TestApp()
    /**
     * Set by openDraw; list, text and row must not be used before it runs.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = app.stop()

    /**
     * One game with bet limits 5 to 100 and a single 9:00 PM schedule whose id 31 the bet request
     * carries as schedule_id.
     */
    private fun game(type: String, name: String) = """[{"id": 1, "type": "$type", "name": "$name", "minimum_bet": 5,
        "maximum_bet": 100, "ratio_bet": 10, "ratio_win": 4000, "game_schedules": [{"id": 31, "name": "9:00 PM"}]}]"""

    /** Signed in, from Dashboard's only row to its Draw screen with the balance loaded. */
    private fun openDraw(games: String, credits: Int = 300) {
        app.storeUser()
        app.answer("GET games/", games)
        app.answer("GET users/me", """{"first_name": "Ana", "type": "user", "credits": $credits}""")
        activity = app.launch()
        TestApp.waitFor { list().adapter!!.itemCount > 1 }
        row(1).findViewById<View>(R.id.draw).performClick()
        // Ten bet rows plus a loaded balance mark the draw screen as ready.
        TestApp.waitFor { list().adapter?.itemCount == 10 && text(R.id.available_credits).isNotEmpty() }
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.list)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Holders exist only for laid-out rows, so scroll and idle before reading the position.
     */
    private fun row(position: Int): View {
        list().scrollToPosition(position)
        TestApp.idle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.fill(vararg entries: String, amount: String) {
        // zip stops at the shorter list, so two values leave entry_3 and entry_4 untouched.
        listOf(R.id.entry_1, R.id.entry_2, R.id.entry_3, R.id.entry_4).zip(entries)
            .forEach { (id, value) -> findViewById<TextView>(id).text = value }
        findViewById<TextView>(R.id.bet_amount).text = amount
        // Idling lets the row's check and the total catch up with the new text.
        TestApp.idle()
    }

    private fun View.error() =
        if (findViewById<View>(R.id.errors).visibility == View.VISIBLE) findViewById<TextView>(R.id.error_content).text.toString() else ""

    private fun chooseFromDialog(item: Int) {
        // Picks by index from the latest list dialog, such as the type or time choices.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        TestApp.idle()
    }

    private fun payAndConfirm() {
        activity.findViewById<View>(R.id.pay).performClick()
        TestApp.idle()
        // Pay opens a confirmation dialog; its positive button sends the bets only when every row
        // passes its checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
    }

    private fun import(lines: String) {
        shadowOf(activity).clickMenuItem(R.id.import_combinations)
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Lines go into the dialog's text field, one bet per line as combination,type,amount.
        dialog.findViewById<TextView>(R.id.bet_details).text = lines
        dialog.findViewById<View>(R.id.import_combinations).performClick()
        TestApp.idle()
    }

    @Test
    fun aValidSlipIsSentAndItsDetailsOpen() {
        // One successful bet result and a transaction whose code TX1 the details screen shows.
        app.answer("POST games/bet", """{"results": [{"status": "success", "message": "Bet placed.",
            "bet": {"combination": "1-2-3", "amount": 20, "type": "R"}}], "transaction": {"code": "TX1", "type": "3D",
            "created_at": "2024-05-01T10:00:00", "schedule": {"name": "9:00 PM"}}}""")
        openDraw(game("3D", "Swertres"))
        assertEquals("Swertres - 9:00 PM", activity.supportActionBar!!.title)
        assertEquals("Available balance: 300.00", text(R.id.available_credits))
        // The game picks the logo, checked by the resource the drawable was created from.
        assertEquals(R.drawable.logo_swertres,
            shadowOf(activity.findViewById<android.widget.ImageView>(R.id.draw_logo).drawable).createdFromResId)

        val first = row(0)
        first.fill("1", "2", "3", amount = "20")
        first.findViewById<View>(R.id.type).performClick()
        // Item 1 of the type dialog is Ramble, sent as type R.
        chooseFromDialog(1)
        first.findViewById<View>(R.id.time).performClick()
        assertEquals(listOf("9:00 PM"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        chooseFromDialog(0)
        // The amount 20 is reformatted to 20.00 and the row shows no error.
        assertEquals(listOf("20.00", "Ramble", "9:00 PM", ""), listOf(R.id.bet_amount, R.id.text_type, R.id.time_value)
            .map { first.findViewById<TextView>(it).text.toString() } + first.error())
        assertEquals("Total: ₱20.00", text(R.id.total_value))

        payAndConfirm()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_transaction_details }
        // The combination is the entries joined by hyphens, and schedule_id comes from the chosen
        // time.
        assertEquals("""{"schedule_id":31,"bets":[{"amount":20,"combination":"1-2-3","type":"R"}]}""",
            app.requestsTo("POST games/bet").single().body.readUtf8())
        assertEquals("TX1", text(R.id.transaction_code))
    }

    @Test
    fun rowsAreCheckedAndTheTotalKeptWithinTheBalance() {
        openDraw(game("2D", "2D Lotto"), credits = 500)
        // An amount out of range is marked and kept as 0.00 once its field is left.
        row(0).fill("12", "31", amount = "3")
        // Row 1 has one of its two entries, so it is incomplete, but its amount of 10 still
        // counts.
        row(1).fill("05", amount = "10")
        assertEquals("Minimum bet is 5.00", row(0).error())
        row(3).fill("07", "08", amount = "600")
        // The amount 3 is kept as 0.00, so 10 + 600 = 610.00, above the 500 balance, which
        // disables Pay and toasts.
        assertEquals("Total: ₱610.00", text(R.id.total_value))
        assertFalse(activity.findViewById<View>(R.id.pay).isEnabled)
        assertEquals("Insufficient credits for this bet", ShadowToast.getTextOfLatestToast())
        row(2).fill("01", "02", amount = "20")
        // Leaving row 3 marks 600 as too high and keeps it as 0.00, so the total is 0 + 10 + 20 +
        // 0 = 30.00, within the balance.
        assertEquals("Maximum bet is 100.00", row(3).error())
        assertEquals("Total: ₱30.00", text(R.id.total_value))
        assertTrue(activity.findViewById<View>(R.id.pay).isEnabled)
        // Deleting row 3 takes the ten rows down to nine.
        row(3).findViewById<View>(R.id.delete).performClick()
        TestApp.idle()
        assertEquals(9, list().adapter!!.itemCount)

        payAndConfirm()
        // Pay is enabled, yet confirming runs each row's checks: row 0 fails the minimum, row 1 is
        // incomplete, row 2 passes, and nothing is sent.
        assertEquals(listOf("Minimum bet is 5.00", "Incomplete bet combination", ""), (0..2).map { row(it).error() })
        assertTrue(app.requestsTo("POST games/bet").isEmpty())
    }

    @Test
    fun aCorrectedAmountLosesItsErrorAndKeepsItsValueInAnyLocale() {
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma, yet the amount must still read 50.00;
        // finally restores the default for later tests.
        Locale.setDefault(Locale.GERMANY)
        try {
            openDraw(game("2D", "2D Lotto"))
            row(0).fill("12", "31", amount = "3")
            row(1).fill("05", amount = "")
            assertEquals("Minimum bet is 5.00", row(0).error())
            val amount = row(0).findViewById<TextView>(R.id.bet_amount)
            // Focus enters the amount and then leaves for another row, so the reformat-on-leave
            // path runs; twice, to show a second pass keeps both the value and the cleared error.
            amount.requestFocus()
            amount.text = "50"
            repeat(2) {
                amount.requestFocus()
                row(1).findViewById<View>(R.id.entry_1).requestFocus()
                TestApp.idle()
                assertEquals(listOf("50.00", ""), listOf(amount.text.toString(), row(0).error()))
            }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aDigitTypedIntoAFullEntryTakesItsPlaceInFieldAndRow() {
        // Per game type, the entries filled before typing: two for 2D and L2, three for 3D, four
        // for 4D.
        val draws = listOf("2D" to listOf("12", "31"), "L2" to listOf("1", "2"), "3D" to listOf("1", "2", "3"),
            "4D" to listOf("1", "2", "3", "4"))
        // Four games in one answer, each named after its type, so Dashboard row index + 1 opens
        // the game at index.
        openDraw(draws.joinToString(",", "[", "]") { game(it.first, it.first).removeSurrounding("[", "]") })
        draws.forEachIndexed { index, (_, entries) ->
            if (index > 0) {
                // Back to the Dashboard to open the next game's draw screen.
                activity.onBackPressedDispatcher.onBackPressed()
                TestApp.waitFor { list().adapter?.itemCount == draws.size + 1 }
                row(index + 1).findViewById<View>(R.id.draw).performClick()
                TestApp.waitFor { list().adapter?.itemCount == 10 }
            }
            row(0).fill(*entries.toTypedArray(), amount = "")
            // Appending 5 to a full first entry replaces it with 5, and the model's combination
            // follows, so 12-31 becomes 5-31.
            row(0).findViewById<EditText>(R.id.entry_1).append("5")
            TestApp.idle()
            // The row's model is read from the adapter's views list to compare its combination
            // with the field.
            val model = (list().adapter as BaseRecyclerViewAdapter).views[0].data as DrawBetBaseModel
            assertEquals(listOf("5", (listOf("5") + entries.drop(1)).joinToString("-")),
                listOf(row(0).findViewById<TextView>(R.id.entry_1).text.toString(), model.toCombinationString()))
        }
    }

    @Test
    fun aDialogsDismissCallbackRuns() {
        var dismissed = false
        // Only an activity is needed to host the dialog, so openDraw is not called.
        AlertDialogUtils.createDialog(app.launch(), AlertDialogModel(title = "Draw", dismissButtonCallback = { dismissed = true }))
        // Dismissing, rather than pressing a button, must still run the dismiss callback.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        TestApp.idle()
        assertTrue(dismissed)
    }

    @Test
    fun importedLinesBecomeRows() {
        openDraw(game("2D", "2D Lotto"))
        shadowOf(activity).clickMenuItem(R.id.import_combinations)
        TestApp.idle()
        // The import dialog's subtitle shows a sample line in the accepted format.
        val sample = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.subtitle).text
        assertTrue(sample.contains("12-31,T,10"))
        // Cancelling closes the dialog and stays on the draw screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        TestApp.idle()
        assertEquals(R.id.navigation_draw, activity.getNavigationController().currentDestination?.id)

        import("12-31,T,10\n45-01,T,10\nnot a bet\n01-02,R,20")
        // Two of the four lines import, the rows become just those two, and T is shown as Target,
        // R as Ramble.
        assertEquals("Success: Imported 2 bet entries", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_draw, activity.getNavigationController().currentDestination?.id)
        assertEquals(listOf(listOf("12", "31", "Target"), listOf("01", "02", "Ramble")), (0..1).map { position ->
            listOf(R.id.entry_1, R.id.entry_2, R.id.text_type).map { row(position).findViewById<TextView>(it).text.toString() }
        })
        assertEquals(2, list().adapter!!.itemCount)
        // 10 + 20 = 30.00 from the two imported amounts.
        assertEquals("Total: ₱30.00", text(R.id.total_value))

        import("1234,T,10")
        // A line without separators imports nothing and leaves the two existing rows.
        assertEquals("No bet entries imported.", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list().adapter!!.itemCount)

        // Deleting removes a row, but the only one left is blanked instead.
        row(1).findViewById<View>(R.id.delete).performClick()
        TestApp.idle()
        row(0).findViewById<View>(R.id.delete).performClick()
        TestApp.idle()
        // The second delete blanks the last row instead of removing it, so one row stays and the
        // total drops to 0.00.
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals(listOf("", "", ""), listOf(R.id.entry_1, R.id.entry_2, R.id.bet_amount).map { row(0).findViewById<TextView>(it).text.toString() })
        assertEquals("Total: ₱0.00", text(R.id.total_value))
    }

    @Test
    fun importedRowsArePaidWithoutBeingShown() {
        app.answer("POST games/bet", """{"results": [], "transaction": {"code": "TX2", "type": "2D",
            "created_at": "2024-05-01T10:00:00", "schedule": {"name": "9:00 PM"}}}""")
        openDraw(game("2D", "2D Lotto"))
        // Twelve combinations from 10-00 to 21-01, such as 13-03 for 13, more than the list lays
        // out at once.
        val combinations = (10..21).map { "$it-0${it % 10}" }
        import(combinations.joinToString("\n") { "$it,T,5" })
        // Fewer views than combinations shows some imported rows were never bound.
        assertTrue(list().childCount < combinations.size)

        payAndConfirm()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_transaction_details }
        // All twelve bets are sent in import order, each 5 and type T, though most rows were never
        // shown.
        assertEquals(combinations.joinToString(",", """{"schedule_id":31,"bets":[""", "]}") {
            """{"amount":5,"combination":"$it","type":"T"}""" }, app.requestsTo("POST games/bet").single().body.readUtf8())
    }
}
