/*
 * Drops every table in a SQLite database except the Android and SQLite bookkeeping tables. It
 * first reads all table names from sqlite_master into a list and closes the cursor, then issues
 * one DROP per name.
 */
package com.vk.core.extensions

import android.database.sqlite.SQLiteDatabase
import android.os.Trace

internal class DropAllTablesAction(
    private val database: SQLiteDatabase
) : (SQLiteDatabase) -> Unit {
    /**
     * The argument is not read; the database given to the constructor is the one queried and
     * changed.
     */
    override fun invoke(it: SQLiteDatabase) {
        val cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)
        val tableNames = ArrayList<String>(cursor.count)
        Trace.beginSection("Cursor.forEach")
        try {
            // All names are collected and the cursor is closed before any DROP runs, so
            // sqlite_master is never changed while it is being read.
            cursor.use {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast) {
                        tableNames.add(cursor.getString(0))
                        cursor.moveToNext()
                    }
                }
            }
        } finally {
            Trace.endSection()
        }
        tableNames.forEach {
            // android_metadata and sqlite_sequence are kept: the platform and SQLite manage them.
            if (it != "android_metadata" && it != "sqlite_sequence") {
                database.execSQL("DROP TABLE IF EXISTS $it")
            }
        }
    }
}
