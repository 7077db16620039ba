package com.welrevia.stl.services

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * NetworkService
 *
 * Use ScalarsConverterFactory.create to be able to get response body as @String; it goes first,
 * since Gson takes every type
 */
class NetworkService(
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory
) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .baseUrl(System.getProperty("stl.baseUrl", BASE_URL))
        .build()

    fun <T> createService(service: Class<T>) =
        retrofit.create(service)

    companion object {
        private const val BASE_URL = "https://lotto-api.example/api/"
    }
}
