/*
 * Adapts the platform SQLite database, program and statement to the SqlDatabase, SqlProgram and
 * SqlStatement interfaces by forwarding each call. Every query method ends in rawQuery. There, the
 * platform's cursor factory lets the SqlQuery bind its own arguments onto the compiled program
 * before the cursor is built. Where-clause arguments are turned into strings, and statements reuse
 * the program wrapper for their binds.
 */
package app.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement
import android.os.CancellationSignal
import android.util.Pair
import java.util.Locale

/**
 * [SqlDatabase] over the platform's SQLiteDatabase.
 */
class FrameworkSqlDatabase(private val db: SQLiteDatabase) : SqlDatabase {

    override fun inTransaction(): Boolean = db.inTransaction()
    override fun beginTransaction() = db.beginTransaction()
    override fun beginTransactionNonExclusive() = db.beginTransactionNonExclusive()
    override fun setTransactionSuccessful() = db.setTransactionSuccessful()
    override fun endTransaction() = db.endTransaction()
    /**
     * The compiled statement is wrapped, so its binds go through FrameworkSqlProgram and its runs
     * through FrameworkSqlStatement.
     */
    override fun compileStatement(sql: String?): SqlStatement = FrameworkSqlStatement(db.compileStatement(sql))

    override fun query(query: SqlQuery): Cursor = rawQuery(query, null)

    /**
     * The raw SQL and its arguments are wrapped as a SqlQuery so that they take the same binding
     * path as every other query.
     */
    override fun query(sql: String, bindArgs: Array<Any?>?): Cursor = query(SimpleSqlQuery(sql, bindArgs))

    /**
     * The signal is handed on to the platform so that the query can be cancelled; the other query
     * paths pass null instead.
     */
    override fun queryWithSignal(sqlQuery: SqlQuery, cancellationSignal: CancellationSignal): Cursor =
        rawQuery(sqlQuery, cancellationSignal)

    /**
     * The platform calls this factory with the compiled query, and the factory binds the
     * SqlQuery's arguments onto it. That is why only an empty selection-argument array is handed
     * to the platform.
     */
    private fun rawQuery(sqlQuery: SqlQuery, cancellationSignal: CancellationSignal?): Cursor =
        db.rawQueryWithFactory({ _, driver, table, query ->
            sqlQuery.bind(FrameworkSqlProgram(query))
            SQLiteCursor(driver, table, query)
        }, sqlQuery.query, arrayOf(), "", cancellationSignal)

    override fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long =
        db.insertWithOnConflict(table, null, values, conflictAlgorithm)

    /**
     * Where arguments are bound as text through toString, so an Int 5 becomes "5". A null array
     * stays null, and the clause then gets no arguments.
     */
    override fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any>?): Int =
        db.updateWithOnConflict(table, values, whereClause, whereArgs?.map { it.toString() }?.toTypedArray(), conflictAlgorithm)

    /**
     * The arguments get the same string conversion as in update, and the result is the number of
     * deleted rows.
     */
    override fun delete(table: String, whereClause: String?, whereArgs: Array<Any>?): Int =
        db.delete(table, whereClause, whereArgs?.map { it.toString() }?.toTypedArray())

    /**
     * A null sql throws at the !!, and a null argument array is replaced by an empty one.
     */
    override fun execSql(sql: String?, bindArgs: Array<Any?>?) = db.execSQL(sql!!, bindArgs ?: arrayOf())
    override fun execSqlNoArgs(sql: String) = db.execSQL(sql)
    /**
     * Runs the SQL as given with no bound arguments; a null sql throws at the !!.
     */
    override fun rawQueryWithFactory(sql: String?): Cursor = db.rawQuery(sql!!, null)
    override fun isReadOnly(): Boolean = db.isReadOnly
    override val isOpen: Boolean get() = db.isOpen
    override val path: String? get() = db.path
    override fun setLocale(locale: Locale?) = db.setLocale(locale)
    override fun setMaxSqlCacheSize(cacheSize: Int) = db.setMaxSqlCacheSize(cacheSize)
    override fun setForeignKeyConstraintsEnabled(enable: Boolean) = db.setForeignKeyConstraintsEnabled(enable)
    override fun enableWriteAheadLogging(): Boolean = db.enableWriteAheadLogging()
    override val isWriteAheadLoggingEnabled: Boolean get() = db.isWriteAheadLoggingEnabled
    override val attachedDbs: List<Pair<String?, String?>?>? get() = db.attachedDbs
    override fun setPageSize(numBytes: Long) { db.pageSize = numBytes }
    override fun setMaximumSize(numBytes: Long): Long = db.setMaximumSize(numBytes)
    override fun needUpgrade(newVersion: Int): Boolean = db.needUpgrade(newVersion)
    override fun setVersion(version: Int) { db.version = version }
    override fun close() = db.close()
}

/** [SqlProgram] over the platform's SQLiteProgram. */
open class FrameworkSqlProgram(private val program: SQLiteProgram) : SqlProgram {
    /**
     * Indexes go to the platform unchanged, so they start at 1 as in SQLite.
     */
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun bindString(index: Int, value: String?) = program.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray?) = program.bindBlob(index, value)
    override fun close() = program.close()
}

/** [SqlStatement] over the platform's SQLiteStatement. */
class FrameworkSqlStatement(private val statement: SQLiteStatement) : FrameworkSqlProgram(statement), SqlStatement {
    override fun execute() = statement.execute()
    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
    override fun executeInsert(): Long = statement.executeInsert()
    override fun simpleQueryForLong(): Long = statement.simpleQueryForLong()
    override fun simpleQueryForString(): String = statement.simpleQueryForString()
}
