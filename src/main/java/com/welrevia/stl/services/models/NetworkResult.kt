/*
 * Sealed outcome of a network call: a success with data, an error or expired session with code and
 * error body, or a thrown exception.
 */
package com.welrevia.stl.services.models

sealed class NetworkResult<T> {
    class Success<T>(val data: T) : NetworkResult<T>()
    class Error<T>(
        val errorCode: Int,
        val message: ErrorResponse
    ) : NetworkResult<T>()

    class SessionExpired<T>(
        val errorCode: Int,
        val message: ErrorResponse
    ) : NetworkResult<T>()
    class Exception<T>(val e: Throwable) : NetworkResult<T>()
}
