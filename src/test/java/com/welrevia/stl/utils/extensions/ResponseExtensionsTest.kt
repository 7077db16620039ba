package com.welrevia.stl.utils.extensions

import com.welrevia.stl.services.models.NetworkResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class ResponseExtensionsTest {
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
}
