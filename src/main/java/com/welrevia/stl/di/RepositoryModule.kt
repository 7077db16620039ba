/*
 * Builds the data repositories from the qualified Retrofit services, plus the token storage and
 * Gson where needed. Each repository is a singleton, so every injection point shares the same
 * instance and whatever state it holds.
 */
package com.welrevia.stl.di

import com.google.gson.Gson
import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.di.qualifier.AuthenticatedQualifier
import com.welrevia.stl.di.qualifier.PublicQualifier
import com.welrevia.stl.storage.UserAuthenticationStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {
    /**
     * The public interface arrives under the name userService and is passed on as publicService.
     * Swapping the qualifiers would inject the wrong API chain and fail to compile, since the two
     * types differ.
     */
    @Provides
    @Singleton
    fun provideRegisterRepository(
        gson: Gson,
        @PublicQualifier userService: PublicService,
        @AuthenticatedQualifier authenticatedService: AuthenticatedService,
        userAuthenticationStorage: UserAuthenticationStorage
    ): AuthenticationRepository {
        return AuthenticationRepository(
            gson = gson,
            publicService = userService,
            authenticatedService = authenticatedService,
            userAuthenticationStorage = userAuthenticationStorage
        )
    }

    /**
     * This repository takes both chains: calls on authenticatedService carry the stored token,
     * while calls on publicService do not.
     */
    @Provides
    @Singleton
    fun provideBettingGamesRepository(
        @AuthenticatedQualifier authenticatedService: AuthenticatedService,
        @PublicQualifier publicService: PublicService
    ): BettingGamesRepository = BettingGamesRepository(
        authenticatedService = authenticatedService,
        publicService = publicService
    )

    /**
     * This repository needs only the authenticated chain, so every call it makes carries the
     * stored token.
     */
    @Provides
    @Singleton
    fun provideCreditsRepository(
        @AuthenticatedQualifier authenticatedService: AuthenticatedService
    ): CreditsRepository = CreditsRepository(authenticatedService)
}
