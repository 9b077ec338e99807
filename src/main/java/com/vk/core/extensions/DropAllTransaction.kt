package com.vk.core.extensions

import android.database.sqlite.SQLiteDatabase
import android.os.Trace

internal class DropAllTransaction(private val database: SQLiteDatabase) : (SQLiteDatabase) -> Unit {
    override fun invoke(it: SQLiteDatabase) {
        // The action drops tables on the database given to this object, not on the invoke
        // argument.
        val action = DropAllTablesAction(database)

        // BEGIN execTransaction section
        Trace.beginSection("SQLiteDatabase.execTransaction")
        // Each Trace.beginSection is paired with Trace.endSection in a finally, so sections stay
        // balanced even when a step throws.
        try {
            // BEGIN db.beginTransactionNonExclusive()
            Trace.beginSection("SQLiteDatabase.beginTransactionNonExclusive")
            try {
                database.beginTransactionNonExclusive()
            } finally {
                // END db.beginTransactionNonExclusive()
                Trace.endSection()
            }
            try {
                // BEGIN action(database)
                Trace.beginSection("SQLiteDatabase.execTransaction action")
                try {
                    action(database)
                } finally {
                    // END action(database)
                    Trace.endSection()
                }
                // This is reached only if the action returned normally; if it throws,
                // endTransaction below rolls back every drop.
                database.setTransactionSuccessful()
            } finally {
                // BEGIN db.endTransaction()
                Trace.beginSection("SQLiteDatabase.endTransaction()")
                try {
                    database.endTransaction()
                } finally {
                    // END db.endTransaction()
                    Trace.endSection()
                }
            }
        } finally {
            // END execTransaction section
            Trace.endSection()
        }
    }
}
