/*
 * This Room database type hands out the DAO for stored results.
 */
package com.welrevia.stl.persistence

import androidx.room.RoomDatabase
import com.welrevia.stl.data.local.ResultsDao

abstract class StlDatabase : RoomDatabase() {
    abstract fun resultsDao(): ResultsDao
}
