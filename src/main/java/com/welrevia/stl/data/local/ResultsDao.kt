/*
 * Room data access for the results table, which inserts one row or a list and reads every row or
 * one row by id.
 */
package com.welrevia.stl.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welrevia.stl.data.local.models.Results

@Dao
interface ResultsDao {
    @Insert
    fun insert(results: List<Results>)

    @Insert
    fun insert(results: Results)

    @Query("SELECT * FROM results")
    fun getResults(): List<Results>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM results WHERE id=:id")
    fun getResults(id: Int): Results?
}
