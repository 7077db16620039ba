/*
 * Tests ResultsDao against the database that DatabaseModule opens for the Robolectric application.
 * It covers single and list inserts, reads by id and in full, refusal of a duplicate primary key,
 * and data surviving a close and reopen. Every DAO call goes through off, which runs it on a new
 * thread and rethrows its failure on the test thread, so the assertions see the DAO's own
 * exceptions.
 */
package com.welrevia.stl.data.local

import android.database.sqlite.SQLiteConstraintException
import com.welrevia.stl.data.local.models.Results
import com.welrevia.stl.di.DatabaseModule
import com.welrevia.stl.persistence.StlDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResultsDaoTest {
    /**
     * This is a var so reopensAnExistingDatabaseFile can swap in a new instance, which tearDown
     * then closes.
     */
    private var database = open()

    @After
    fun tearDown() = database.close()

    private fun open(): StlDatabase = DatabaseModule.provideStlDatabase(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread, so each call runs on a thread of its own, as the app must. */
    private fun <T> off(block: (ResultsDao) -> T): T {
        var result: Result<T>? = null
        // join waits for the worker, so result is set before it is read, and runCatching carries
        // any exception across the thread boundary.
        Thread { result = runCatching { block(database.resultsDao()) } }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    private fun row(id: Int, result: String, status: Boolean = false) =
        Results(id, "3D", "4:00 PM", "2026-12-17", result, status, "2026-12-17T16:00:00")

    @Test
    fun insertsOneAndManyAndReadsThemBack() {
        off { it.insert(row(1, "1,6,9")) }
        off { it.insert(listOf(row(2, "2,3,4", true), row(0, "5,5,5"))) }

        // id 0 lets SQLite pick the next id
        assertEquals(listOf(row(1, "1,6,9"), row(2, "2,3,4", true), row(3, "5,5,5")), off { it.getResults() })
        assertEquals(row(2, "2,3,4", true), off { it.getResults(2) })
    }

    @Test
    fun unknownIdGivesNullAndDuplicateIdIsRefused() {
        off { it.insert(row(1, "1,6,9")) }

        assertNull(off { it.getResults(7) })
        // The SQLiteConstraintException passes through off unchanged, and the read afterwards
        // shows the stored row kept its first result.
        val refused = runCatching { off { it.insert(row(1, "9,9,9")) } }.exceptionOrNull()
        assertTrue("$refused", refused is SQLiteConstraintException)
        assertEquals(listOf(row(1, "1,6,9")), off { it.getResults() })
    }

    @Test
    fun reopensAnExistingDatabaseFile() {
        off { it.insert(row(1, "1,6,9")) }
        // The first instance is closed before the same file is opened again.
        database.close()

        database = open()
        assertEquals(listOf(row(1, "1,6,9")), off { it.getResults() })
    }
}
