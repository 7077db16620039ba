/*
 * Builds the OkHttp client for calls made without a user token. Connection, protocol and timeout
 * settings match the authenticated client, and its second interceptor adds only the Accept and
 * User-Agent headers. Leaving out the Authorization header is the only behavioural difference
 * between the two clients.
 */
package com.welrevia.stl.services

import com.welrevia.stl.application.Constants
import com.welrevia.stl.utils.extensions.removeSpaces
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response

/**
 * PublicHttpService
 *
 * Handles http service for public client
 */
class PublicHttpService(private val loggingInterceptor: LoggingInterceptor) {
    val httpClient: OkHttpClient

    init {
        // Zero idle connections means none is kept for reuse. HTTP/1.1 only, with both cleartext
        // and TLS allowed, and 30-second read and connect limits.
        val builder = OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectionSpecs(
                listOf(
                    ConnectionSpec.CLEARTEXT,
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .allEnabledTlsVersions()
                        .allEnabledCipherSuites()
                        .build()
                )
            )
        // Added first, so logging wraps the header interceptor and records the request before
        // Accept and User-Agent are set.
        builder.addInterceptor(loggingInterceptor.interceptor)
        builder.addInterceptor(object: Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The app name goes through removeSpaces before being placed, with the version
                // name, into the shared User-Agent format.
                val rebuildReq = chain.request()
                    .newBuilder()
                    .header(Constants.HEADER_ACCEPT, Constants.HEADER_ACCEPT_JSON)
                val appName = "Next STL"
                val versionName = "1.0.14"
                val userAgent = String.format(
                    Constants.HEADER_USER_AGENT_VALUE_FORMAT, appName.removeSpaces(), versionName
                )
                rebuildReq.header(Constants.HEADER_USER_AGENT, userAgent)
                val request = rebuildReq.build()
                return chain.proceed(request)
            }

        })
        httpClient = builder.build()
    }

    companion object {
        private const val CONNECTION_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L
    }
}
