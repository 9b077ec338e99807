package io.sentry.config

import android.database.sqlite.SQLiteDatabase

/**
 * The stats settings' config of [kind]; [inTransaction] runs a block in one database transaction.
 */
class KindConfig(val kind: Int) {

    companion object {
        @JvmStatic
        fun inTransaction(db: SQLiteDatabase, block: (SQLiteDatabase) -> Unit) {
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
