/*
 * Drops the tables of the database given at construction, keeping android_metadata and
 * sqlite_sequence; invoke ignores its argument and calls dropTables.
 */
package com.vk.stat.storage

import android.database.sqlite.SQLiteDatabase

internal class DropTablesAction(private val database: SQLiteDatabase) : Function1<SQLiteDatabase, Unit> {

  override fun invoke(it: SQLiteDatabase) {
    dropTables()
  }

  // Drops every table except the ones SQLite and Android maintain themselves.
  fun dropTables() {
    // All names are read and the cursor closed before any DROP statement runs.
    val cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)
    // A null cursor gives an empty list, so nothing is dropped.
    val tableNames = if (cursor == null) {
      arrayListOf<String>()
    } else {
      cursor.use {
        val names = ArrayList<String>(it.count)

        if (it.moveToFirst()) {
          while (!it.isAfterLast) {
            names.add(it.getString(0))
            it.moveToNext()
          }
        }

        names
      }
    }
    tableNames
      .filterNot {
        it == "android_metadata" ||
          it == "sqlite_sequence"
      }
      .forEach {
        database.execSQL("DROP TABLE IF EXISTS $it")
      }
  }
}
