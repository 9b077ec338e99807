package io.sentry.config

import android.database.sqlite.SQLiteDatabase

/**
 * The stats settings' config of [kind]; [i] runs a block in one database transaction.
 */
class b_2(val kind: Int) {

    companion object {
        @JvmStatic
        fun i(db: SQLiteDatabase, block: (SQLiteDatabase) -> Unit) {
            db.beginTransaction()
            try {
                block(db)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
