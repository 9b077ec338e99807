/*
 * Tests FrameworkSqlDatabase on an in-memory SQLite database, and how SimpleSqlQuery binds Kotlin
 * values to statement arguments.
 */
package app.sqlite

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameworkSqlDatabaseTest {

    /**
     * A null path creates an in-memory database that lasts only as long as this test instance.
     */
    private val db = FrameworkSqlDatabase(SQLiteDatabase.create(null))

    @Test
    fun statementsAndQueriesBindArgumentsFromOne() {
        db.execSqlNoArgs("CREATE TABLE t (id INTEGER, name TEXT, score REAL, flag INTEGER, data BLOB)")
        val insert = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)")
        // Values bind in order from index 1: Int as integer, String as text, Float as real,
        // Boolean as 1 and null as SQL NULL.
        SimpleSqlQuery.bind(insert, arrayOf(3, "a", 1.5f, true, null))
        assertEquals(1L, insert.executeInsert())
        // A Short also binds as an integer, so it matches the row stored with the Int 3.
        db.query(SimpleSqlQuery("SELECT name, score, flag, data FROM t WHERE id = ?", arrayOf(3.toShort()))).use {
            it.moveToFirst()
            assertEquals("a", it.getString(0))
            assertEquals(1.5, it.getDouble(1), 0.0)
            assertEquals(1, it.getInt(2))
            assertEquals(true, it.isNull(3))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedArgumentTypeIsRefused() {
        // An argument of a type with no binding rule throws IllegalArgumentException.
        SimpleSqlQuery.bind(db.compileStatement("SELECT ?"), arrayOf(Any()))
    }
}
