/*
 * Starts a MockWebServer on construction, points the app's base URL at its /api/ root through a
 * system property, and installs the in-memory key store. Each incoming request is recorded and
 * answered by the handler registered under its method and path with the /api/ prefix removed, or
 * with a 404 and an empty JSON object. Tests register answers, store a signed-in user, launch
 * MainActivity, then drive the main looper with idle or waitFor until answers, which arrive on the
 * server's threads, reach the screen.
 */
package com.welrevia.stl.testing

import android.os.Looper
import com.welrevia.stl.data.remote.response.UserAuthenticatedTokenResponse
import com.welrevia.stl.data.remote.response.UserDetailsResponse
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.utils.GsonUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests' host side: an API server the test controls (answers by "METHOD path" without the
 * query), the base-URL setting pointed at it, and the app started through MainActivity.
 */
class TestApp {
    val server = MockWebServer()
    /**
     * Keys look like "GET games/"; the query string is not part of the key, so one handler serves
     * every page of a list and must read the page parameter itself.
     */
    val answers = mutableMapOf<String, (RecordedRequest) -> MockResponse>()
    val requests = mutableListOf<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Requests are added on the server's thread and read on the test thread through
                // requestsTo, so both sides lock on the same list.
                synchronized(requests) { requests.add(request) }
                val key = "${request.method} ${request.requestUrl!!.encodedPath.removePrefix("/api/")}"
                return answers[key]?.invoke(request) ?: MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        server.start()
        // Set in the constructor, before any launch, so the app started afterwards sees the
        // server's URL.
        System.setProperty("stl.baseUrl", server.url("/api/").toString())
        AndroidKeyStoreStandIn.install()
    }

    fun answer(key: String, body: String, code: Int = 200) {
        answers[key] = { MockResponse().setResponseCode(code).setBody(body) }
    }

    fun requestsTo(key: String) = synchronized(requests) {
        requests.filter { "${it.method} ${it.requestUrl!!.encodedPath.removePrefix("/api/")}" == key }
    }

    /** What a sign-in leaves stored: the token and the user. */
    fun storeUser(type: String = "user", credits: Int = 1000, token: String = "token-1") {
        val storage = UserAuthenticationStorage(RuntimeEnvironment.getApplication(), GsonUtils.gson())
        storage.saveAuthenticatedToken(UserAuthenticatedTokenResponse(token))
        // The stored user always has id 1; the role and credit balance vary per test, and the
        // defaults let most tests call this with no arguments.
        storage.saveUserDetails(UserDetailsResponse(1, "Ana", "+639170000001", type, credits))
    }

    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun stop() = server.shutdown()

    companion object {
        /** Runs the main looper until the condition holds (network answers arrive on other threads). */
        fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
            val until = System.currentTimeMillis() + timeoutMs
            while (true) {
                idle()
                if (condition()) return
                // The deadline is checked only after the condition, so a condition that already
                // holds passes even with a zero timeout; each round idles, tests, then sleeps 10
                // ms to let server threads deliver.
                if (System.currentTimeMillis() > until) throw AssertionError("condition not met in $timeoutMs ms")
                Thread.sleep(10)
            }
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        // For example page("{...}", 1, 2) gives {"data": [{...}], "meta": {"current_page": 1,
        // "last_page": 2}}, telling the app that one more page follows.
        fun page(items: String, current: Int = 1, last: Int = 1) =
            """{"data": [$items], "meta": {"current_page": $current, "last_page": $last}}"""
    }
}
