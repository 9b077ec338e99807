/*
 * Resets a SQLite database: hands it with a DropTablesTransaction to KindConfig.inTransaction,
 * then rebuilds tables via DatabaseStorage.createTables.
 */
package com.vk.stat.storage

import android.database.sqlite.SQLiteDatabase

internal class DatabaseStorageCallback(private val storage: DatabaseStorage) : Function1<SQLiteDatabase, Unit> {

  override fun invoke(it: SQLiteDatabase) {
    io.sentry.config.KindConfig.inTransaction(it, DropTablesTransaction(it))
    DatabaseStorage.createTables(it)
  }
}
