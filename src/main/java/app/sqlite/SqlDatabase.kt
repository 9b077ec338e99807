/*
 * Declares a database handle that is closed through Closeable. It offers transaction control,
 * compiled statements, queries returning Cursors, table inserts, updates and deletes, raw SQL
 * execution, and connection settings such as locale, page size, foreign keys and write-ahead
 * logging.
 */
package app.sqlite

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable
import java.util.Locale

interface SqlDatabase : Closeable {

    fun inTransaction(): Boolean

    fun beginTransaction()

    fun beginTransactionNonExclusive()

    fun setTransactionSuccessful()

    fun endTransaction()

    /**
     * The returned SqlStatement inherits SqlProgram's bind methods, so SimpleSqlQuery.bind can
     * fill its arguments before it is executed.
     */
    fun compileStatement(sql: String?): SqlStatement

    // Query
    fun query(query: SqlQuery): Cursor

    /**
     * Takes raw SQL and positional arguments directly, the same pair that SimpleSqlQuery wraps as
     * an SqlQuery.
     */
    fun query(sql: String, bindArgs: Array<Any?>?): Cursor

    /**
     * Works like query(SqlQuery) but also takes an Android CancellationSignal for the running
     * query.
     */
    fun queryWithSignal(sqlQuery: SqlQuery, cancellationSignal: CancellationSignal): Cursor

    // Insert
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    // Update
    fun update(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<Any>?
    ): Int

    // Delete
    fun delete(table: String, whereClause: String?, whereArgs: Array<Any>?): Int

    fun execSql(sql: String?, bindArgs: Array<Any?>?)

    fun execSqlNoArgs(sql: String)

    /**
     * This is the only member with a body; it throws UnsupportedOperationException unless an
     * implementation overrides it.
     */
    fun execPerConnectionSql(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    fun rawQueryWithFactory(sql: String?): Cursor

    fun isReadOnly(): Boolean

    val isOpen: Boolean
    val path: String?
    fun setLocale(locale: Locale?)
    fun setMaxSqlCacheSize(cacheSize: Int)
    fun setForeignKeyConstraintsEnabled(enable: Boolean)
    fun enableWriteAheadLogging(): Boolean
    val isWriteAheadLoggingEnabled: Boolean
    /**
     * Each pair and the list itself may be null.
     */
    val attachedDbs: List<Pair<String?, String?>?>?
    fun setPageSize(numBytes: Long)
    fun setMaximumSize(numBytes: Long): Long
    fun needUpgrade(newVersion: Int): Boolean
    fun setVersion(version: Int)
}
