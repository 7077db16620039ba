/*
 * Checks how handleResponse maps Retrofit responses to NetworkResult, and that NetworkService
 * returns a String endpoint's body unchanged. A success becomes Success with its body, and a 401
 * becomes SessionExpired. Other failures become Error, carrying the status code and a message
 * parsed from the JSON body, with a fixed fallback text when that body cannot be parsed.
 */
package com.welrevia.stl.utils.extensions

import com.welrevia.stl.services.NetworkService
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class ResponseExtensionsTest {
    /**
     * Wraps the body as application/json in a failed Response with the given code, then maps it
     * through handleResponse.
     */
    private fun error(code: Int, body: String) =
        Response.error<String>(code, body.toResponseBody("application/json".toMediaType())).handleResponse()

    @Test
    fun mapsSuccessExpiryAndErrorBodies() {
        assertEquals("ok", (Response.success("ok").handleResponse() as NetworkResult.Success).data)
        assertTrue(error(401, """{"message": "Unauthenticated."}""") is NetworkResult.SessionExpired)

        val invalid = error(422, """{"message": "Invalid.", "errors": {"phone": ["Taken."]}}""") as NetworkResult.Error
        assertEquals(422, invalid.errorCode)
        assertEquals("Invalid.", invalid.message.message)
        assertEquals(mapOf("phone" to listOf("Taken.")), invalid.message.errors)

        val unreadable = error(500, "[1, 2") as NetworkResult.Error
        assertEquals(500, unreadable.errorCode)
        assertEquals("Unknown response error. Please contact system administrator.", unreadable.message.message)
    }

    interface TextService {
        @GET("text")
        fun text(): Call<String>
    }

    @Test
    fun aStringEndpointGetsTheBodyAsItCame() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"code": "TX1"}""")); start() }
        // NetworkService takes its base URL from this property, so it is set before the service is
        // built. It is cleared in finally so that no later test inherits this server's address.
        System.setProperty("stl.baseUrl", server.url("/api/").toString())
        try {
            val service = NetworkService(OkHttpClient(), GsonConverterFactory.create(GsonUtils.gson())).createService(TextService::class.java)
            assertEquals("""{"code": "TX1"}""", service.text().execute().body())
        } finally {
            System.clearProperty("stl.baseUrl")
            server.shutdown()
        }
    }
}
