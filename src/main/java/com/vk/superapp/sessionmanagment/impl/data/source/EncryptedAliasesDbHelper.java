/*
 * A SQLite open helper whose database holds one table, encrypted_aliases, which maps an
 * encrypted_alias text key to a non-null encrypted_alias_value. onCreate builds this table when
 * the database file is first created.
 */
package com.vk.superapp.sessionmanagment.impl.data.source;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@annotations.ExperimentalApi
public final class EncryptedAliasesDbHelper extends SQLiteOpenHelper {
    public EncryptedAliasesDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // The alias is the primary key, so the table holds at most one value per alias, and
            // neither column accepts null.
            db.execSQL("CREATE TABLE " +
                    "encrypted_aliases" +
                    "(" +
                    "encrypted_alias" +
                    " TEXT NOT NULL PRIMARY KEY, " +
                    "encrypted_alias_value" +
                    " TEXT NOT NULL" +
                    ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
