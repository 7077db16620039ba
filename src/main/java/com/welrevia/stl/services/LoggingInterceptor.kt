package com.welrevia.stl.services

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs network requests and responses including their bodies
 */
class LoggingInterceptor {

    val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BODY)
}
