/*
 * Room entity for one row of the results table. Every column except id is required, and an id of 0
 * lets Room assign the key on insert.
 */
package com.welrevia.stl.data.local.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "results")
data class Results(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "type") var type: String,
    @ColumnInfo(name = "result_time") var resultTime: String,
    @ColumnInfo(name = "result_date") var resultDate: String,
    @ColumnInfo(name = "result") var result: String,
    @ColumnInfo(name = "status") var status: Boolean,
    @ColumnInfo(name = "timestamp") var timestamp: String,
)
