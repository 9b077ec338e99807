package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The sessions database: one row per signed-in user in sessions_authorized, the token value
 * encrypted under the user's alias (see SessionDatabaseReader).
 */
class PasswordCheckData(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE sessions_authorized(userId INTEGER NOT NULL PRIMARY KEY, profileType INTEGER NOT NULL, " +
                "value TEXT NOT NULL, expiresInSec INTEGER NOT NULL, createdMs INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
