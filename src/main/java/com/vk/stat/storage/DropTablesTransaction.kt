/*
 * Passes its constructor's database and a DropTablesAction to KindConfig.inTransaction; the invoke
 * argument is not used.
 */
package com.vk.stat.storage

import android.database.sqlite.SQLiteDatabase

internal class DropTablesTransaction(private val database: SQLiteDatabase) : Function1<SQLiteDatabase, Unit> {

    override fun invoke(it: SQLiteDatabase) {
        io.sentry.config.KindConfig.inTransaction(database, DropTablesAction(database))
    }
}
