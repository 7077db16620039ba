/*
 * Supplies one UserAuthenticationStorage for the whole component, built from the application
 * Context and the graph's Gson instance.
 */
package com.welrevia.stl.di

import android.content.Context
import com.google.gson.Gson
import com.welrevia.stl.storage.UserAuthenticationStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object StorageModule {

    @Provides
    @Singleton
    fun provideUserAuthenticationStorage(
        @ApplicationContext context: Context,
        gson: Gson
    ): UserAuthenticationStorage = UserAuthenticationStorage(context, gson)
}
