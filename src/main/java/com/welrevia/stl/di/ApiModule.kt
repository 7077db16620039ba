/*
 * Builds the networking graph for Dagger: one shared logging interceptor feeds two OkHttp clients,
 * one that adds a bearer token and one that does not. Each client backs its own NetworkService,
 * which turns a Retrofit service interface into a working API object. The PublicQualifier and
 * AuthenticatedQualifier annotations keep these same-typed chains apart, so each parameter must
 * carry the qualifier of its chain.
 */
package com.welrevia.stl.di

import com.google.gson.Gson
import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.di.qualifier.AuthenticatedQualifier
import com.welrevia.stl.di.qualifier.PublicQualifier
import com.welrevia.stl.services.AuthenticatedHttpService
import com.welrevia.stl.services.LoggingInterceptor
import com.welrevia.stl.services.NetworkService
import com.welrevia.stl.services.PublicHttpService
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.utils.GsonUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ApiModule {

    /**
     * create() with no argument builds its own Gson, so Retrofit parsing does not use the instance
     * from provideGson.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @PublicQualifier
    @Singleton
    fun providePublicNetworkService(
        @PublicQualifier okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ) = NetworkService(okHttpClient, gsonConverterFactory)

    /**
     * This is built the same way as the public service, and only the injected client differs,
     * which decides whether requests carry the token.
     */
    @Provides
    @AuthenticatedQualifier
    @Singleton
    fun provideAuthenticatedNetworkService(
        @AuthenticatedQualifier okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ) = NetworkService(okHttpClient, gsonConverterFactory)

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): LoggingInterceptor = LoggingInterceptor()

    @Provides
    @PublicQualifier
    @Singleton
    fun providePublicHttpClient(
        loggingInterceptor: LoggingInterceptor
    ): OkHttpClient = PublicHttpService(loggingInterceptor).httpClient

    /**
     * The token storage is captured here and read on every request, so this singleton client sends
     * whatever token is stored at the time of each call.
     */
    @Provides
    @AuthenticatedQualifier
    @Singleton
    fun provideAuthenticatedHttpClient(
        loggingInterceptor: LoggingInterceptor,
        userAuthenticationStorage: UserAuthenticationStorage
    ): OkHttpClient = AuthenticatedHttpService(loggingInterceptor, userAuthenticationStorage).httpClient

    @Provides
    @PublicQualifier
    @Singleton
    fun provideUserService(
        @PublicQualifier networkService: NetworkService
    ): PublicService = networkService.createService(
        PublicService::class.java
    )

    /**
     * Retrofit builds the implementation from the interface's annotations, and its calls go
     * through the authenticated client.
     */
    @Provides
    @AuthenticatedQualifier
    @Singleton
    fun provideAuthenticatedService(
        @AuthenticatedQualifier networkService: NetworkService
    ): AuthenticatedService = networkService.createService(
        AuthenticatedService::class.java
    )

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonUtils.gson()
}
