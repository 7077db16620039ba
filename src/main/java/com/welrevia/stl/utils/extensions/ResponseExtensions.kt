/*
 * Maps a Retrofit response to a NetworkResult. A success carries the body, and the session-expired
 * code gives SessionExpired with the HTTP message. Any other failure tries to read the error body
 * as ErrorResponse JSON.
 */
package com.welrevia.stl.utils.extensions

import com.welrevia.stl.application.Constants
import com.welrevia.stl.services.models.ErrorResponse
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.utils.GsonUtils
import retrofit2.Response

fun <T> Response<T>.handleResponse(): NetworkResult<T> {
    return if (this.isSuccessful) NetworkResult.Success(this.body() as T)
    else if (this.code() == Constants.RESPONSE_CODE_SESSION_EXPIRED) NetworkResult.SessionExpired(this.code(), ErrorResponse(this.message()))
    else try {
        // An empty error body makes fromJson return null, so the HTTP message is used instead;
        // malformed JSON or any other exception falls through to the generic message.
        NetworkResult.Error(this.code(), GsonUtils.gson().fromJson(this.errorBody()?.charStream(), ErrorResponse::class.java) ?: ErrorResponse(this.message()))
    } catch (exception: Exception) {
        NetworkResult.Error(this.code(), ErrorResponse("Unknown response error. Please contact system administrator."))
    }
}
