/*
 * Supplies the single app-wide Room database, built from the application context.
 */
package com.welrevia.stl.di

import android.content.Context
import androidx.room.Room
import com.welrevia.stl.application.Constants
import com.welrevia.stl.persistence.StlDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * If the schema version changes with no migration, Room drops and recreates the tables, losing
     * stored results.
     */
    @Provides
    @Singleton
    fun provideStlDatabase(
        @ApplicationContext context: Context
    ): StlDatabase = Room.databaseBuilder(
        context, StlDatabase::class.java, Constants.DATABASE_NAME
    ).fallbackToDestructiveMigration().build()
}
