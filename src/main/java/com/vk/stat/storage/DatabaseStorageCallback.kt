package com.vk.stat.storage

import android.database.sqlite.SQLiteDatabase

internal class DatabaseStorageCallback(private val storage: DatabaseStorage) : Function1<SQLiteDatabase, Unit> {

  override fun invoke(it: SQLiteDatabase) {
    // Tables are dropped first so that createTables then rebuilds them.
    io.sentry.config.b_2.i(it, DropTablesTransaction(it))
    DatabaseStorage.createTables(it)
  }
}
