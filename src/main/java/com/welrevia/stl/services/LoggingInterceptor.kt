package com.welrevia.stl.services

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each network request and response line, without headers or bodies (they carry tokens
 * and user details)
 */
class LoggingInterceptor {

    val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BASIC)
}
