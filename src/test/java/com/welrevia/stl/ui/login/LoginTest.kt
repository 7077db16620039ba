/*
 * Drives the login screen end to end under Robolectric. Each test launches the app through
 * TestApp, whose canned answers are keyed by method and path, and then reads back the requests the
 * app sent. openLogin walks from the Results start screen through the bottom menu to the wanted
 * tab, and the small MainActivity helpers fill in and submit the forms. The tests cover the
 * sign-up body, a stored token and user that survive a restart, client-side checks that block a
 * request, server field errors and messages, and a failing user-details step after sign-in.
 */
package com.welrevia.stl.ui.login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.welrevia.stl.R
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.GsonUtils
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = TestApp()
    /**
     * This is a getter, so each read builds a new storage over the application and sees whatever
     * the app has written so far.
     */
    private val storage get() = UserAuthenticationStorage(RuntimeEnvironment.getApplication(), GsonUtils.gson())
    /**
     * These are the six sign-up inputs that must be empty again after a successful registration.
     */
    private val signUpFields = listOf(R.id.register_username, R.id.first_name, R.id.last_name, R.id.birthdate,
        R.id.register_password, R.id.register_password_confirm)

    @After
    fun tearDown() = app.stop()

    /** From the start screen (Results) through the bottom menu to Login, on the given tab. */
    private fun openLogin(tab: Int = LoginFragment.TABS_SIGN_IN): MainActivity {
        // A device always has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
        // Results is the start destination and loads on launch, so it needs an answer even in
        // tests about login; an empty page is enough.
        app.answer("GET games/results", TestApp.page(""))
        val activity = app.launch()
        activity.findViewById<View>(R.id.navigation_login).performClick()
        // Navigation may settle after the click, so the test polls until Login is current before
        // it picks a tab.
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_login }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.view.performClick()
        TestApp.idle()
        return activity
    }

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { TestApp.idle() }
    /**
     * The helper returns null when the layout shows no error, which the tests use to check that an
     * earlier error was cleared.
     */
    private fun MainActivity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun MainActivity.signUp(password: String = "secret", confirmation: String = password) {
        // The phone is typed without a prefix; the request body in the sign-up test shows it sent
        // as +63 followed by these digits.
        type(R.id.register_username, "9171112222"); type(R.id.first_name, "Ben"); type(R.id.last_name, "Cruz")
        type(R.id.birthdate, "1990-05-17"); type(R.id.register_password, password)
        type(R.id.register_password_confirm, confirmation)
        // tap idles after the click, so client-side errors can be read straight away.
        tap(R.id.register)
    }
    private fun MainActivity.signIn() {
        type(R.id.sign_in_username, "9171112222"); type(R.id.sign_in_password, "secret"); tap(R.id.sign_in)
    }

    @Test
    fun signUpSendsTheFormAndClearsIt() {
        // The created user comes back with the full phone number, which the success toast repeats.
        app.answer("POST users", """{"id": 7, "first_name": "Ben", "phone": "+639171112222", "type": "user"}""", 201)
        val activity = openLogin(LoginFragment.TABS_REGISTER)
        activity.tap(R.id.birthdate)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 appears as 05 in the field.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { TestApp.idle() }
        assertEquals("1990-05-17", activity.findViewById<EditText>(R.id.birthdate).text.toString())

        activity.signUp()
        // The toast is the only sign of success, and it carries the phone as the server returned
        // it.
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Successfully registered: +639171112222" }
        val sent = JsonParser.parseString(app.requestsTo("POST users").single().body.readUtf8()).asJsonObject
        // The whole body is compared as a map, so an extra or a missing key fails. device_id is
        // the ANDROID_ID set in openLogin.
        assertEquals(mapOf("phone" to "+639171112222", "first_name" to "Ben", "last_name" to "Cruz",
            "birthday" to "1990-05-17", "password" to "secret", "password_confirmation" to "secret", "device_id" to "dev-1"),
            sent.keySet().associateWith { sent[it].asString })
        // Every sign-up input is cleared after the form is sent.
        signUpFields.forEach { assertEquals("", activity.findViewById<EditText>(it).text.toString()) }
    }

    @Test
    fun signInStoresTokenAndUserAndOpensDashboardAgainAfterRestart() {
        app.answer("POST users/auth", """{"token": "t-9"}""")
        app.answer("GET users/me", """{"id": 7, "first_name": "Ben", "phone": "+639171112222", "type": "bettor", "credits": 50}""")
        app.answer("GET games/", "[]")
        val logged = mutableListOf<String>()
        // This java.util.logging handler collects what OkHttp's logger writes, so the test can see
        // what request logging reveals. publish is synchronized because records may arrive from
        // OkHttp's threads.
        val log = object : Handler() {
            override fun publish(record: LogRecord) = synchronized(logged) { logged.add(record.message); Unit }
            override fun flush() = Unit
            override fun close() = Unit
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        val activity = openLogin()
        activity.signIn()
        TestApp.waitFor { activity.getNavigationController().currentDestination?.id == R.id.navigation_dashboard }
        // The calls are logged without the token and the user that they carry.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        // The auth call must appear in the log, while neither the token from the answer nor the
        // user's first name may appear.
        assertTrue(logged.any { "users/auth" in it } && logged.none { "t-9" in it || "Ben" in it })
        val sent = JsonParser.parseString(app.requestsTo("POST users/auth").single().body.readUtf8()).asJsonObject
        assertEquals("+639171112222", sent["username"].asString)
        // After sign-in, the fourth bottom menu item is Account, which belongs to the
        // authenticated menu.
        assertEquals(R.id.navigation_account, activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(3).itemId)

        // A second launch starts from what storage holds, so it must reach the dashboard without
        // signing in again.
        val restarted = app.launch()
        TestApp.waitFor { restarted.getNavigationController().currentDestination?.id == R.id.navigation_dashboard }
        assertEquals("Ben", storage.getUserDetails()?.firstName)
        // The stored token goes out as a Bearer header on the dashboard's games request.
        assertEquals("Bearer t-9", app.requestsTo("GET games/").last().getHeader("Authorization"))
    }

    @Test
    fun blankFieldsAndAMismatchedConfirmationSendNothing() {
        val activity = openLogin(LoginFragment.TABS_REGISTER)
        activity.tap(R.id.register)
        // With every field blank, each layout shows its own empty-field message, compared in field
        // order.
        assertEquals(listOf(R.string.phone_code_is_empty, R.string.firstname_is_empty, R.string.lastname_is_empty,
            R.string.birthday_is_empty, R.string.password_is_empty, R.string.confirm_password_is_empty).map { activity.getString(it) },
            listOf(R.id.register_username_layout, R.id.first_name_layout, R.id.last_name_layout, R.id.birthdate_layout,
                R.id.register_password_layout, R.id.register_password_confirm_layout).map { activity.error(it) })
        // With every field filled but a mismatched confirmation, the earlier errors clear and only
        // the confirmation layout complains.
        activity.signUp(confirmation = "other")
        assertNull(activity.error(R.id.register_username_layout))
        assertEquals(activity.getString(R.string.password_is_not_the_same), activity.error(R.id.register_password_confirm_layout))

        activity.tap(R.id.sign_in)
        assertEquals(activity.getString(R.string.phone_code_is_empty), activity.error(R.id.sign_in_username_layout))
        assertEquals(activity.getString(R.string.password_is_empty), activity.error(R.id.sign_in_password_layout))
        // None of the invalid submissions reached the server.
        assertEquals(0, app.requestsTo("POST users").size + app.requestsTo("POST users/auth").size)
    }

    @Test
    fun serverErrorsReachTheirFieldsOrAToast() {
        // A 503 with no errors map shows its message as a toast.
        app.answer("POST users", """{"message": "Closed for now."}""", 503)
        val activity = openLogin(LoginFragment.TABS_REGISTER)
        activity.signUp()
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Closed for now." }

        // The birthday messages "Too young" and "." are joined into "Too young.", so several
        // messages for one field are concatenated without a separator. sign_up_code is shown on
        // the referral code layout.
        app.answer("POST users", """{"message": "Invalid.", "errors": {"phone": ["Taken."], "birthday": ["Too young", "."],
            "password": ["Weak."], "sign_up_code": ["Unknown code."]}}""", 422)
        app.answer("POST users/auth", """{"message": "Invalid.", "errors": {"username": ["No match."], "password": ["Wrong."]}}""", 422)
        activity.signUp()
        // The test waits on the referral layout, then checks all four field errors together.
        TestApp.waitFor { activity.error(R.id.register_referral_code_layout) != null }
        assertEquals(listOf("Taken.", "Too young.", "Weak.", "Unknown code."),
            listOf(R.id.register_username_layout, R.id.birthdate_layout, R.id.register_password_layout,
                R.id.register_referral_code_layout).map { activity.error(it) })
        // The next attempt is sent: the server checks the code again.
        activity.signUp()
        // Three sign-up requests in total: the 503, the 422 and this retry.
        TestApp.waitFor { app.requestsTo("POST users").size == 3 }

        // A rejected sign-in shows its field errors and drops a token stored before.
        storage.saveAuthenticatedToken(UserAuthenticatedTokenResponse("old"))
        activity.signIn()
        TestApp.waitFor { activity.error(R.id.sign_in_password_layout) == "Wrong." }
        assertEquals("No match.", activity.error(R.id.sign_in_username_layout))
        // The 422 on sign-in leaves storage returning an empty token in place of the one saved
        // before.
        assertEquals("", storage.getAuthenticatedToken())

        // A 429 without field errors falls back to a toast.
        app.answer("POST users/auth", """{"message": "Too many attempts."}""", 429)
        activity.signIn()
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Too many attempts." }
    }

    @Test
    fun aFailedUserDetailsStepAfterTheTokenIsAnError() {
        app.answer("POST users/auth", """{"token": "t-9"}""")
        // Here the token step succeeds but users/me fails, and its message is shown as a toast.
        app.answer("GET users/me", """{"message": "Server down."}""", 500)
        val activity = openLogin()
        activity.signIn()
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Server down." }

        // A 401 right after signing in is an error too, not an expired session.
        app.answer("GET users/me", "", 401)
        activity.signIn()
        // The 401 answer has an empty body, so there is no server message and the toast shows the
        // generic "Client Error" text.
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Client Error" }
        // No dialog opens, no user is stored, and the app stays on Login.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(storage.getUserDetails())
        assertEquals(R.id.navigation_login, activity.getNavigationController().currentDestination?.id)
    }
}
