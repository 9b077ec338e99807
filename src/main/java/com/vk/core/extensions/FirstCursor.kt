/*
 * Moves a cursor to its first row and returns it, or closes it and returns null when it has no
 * rows.
 */
package com.vk.core.extensions

import android.database.Cursor

internal class FirstCursor(private val cursor: Cursor) : () -> Cursor? {
    override fun invoke(): Cursor? {
        try {
            return if (cursor.moveToFirst()) {
                cursor
            } else {
                cursor.close()
                null
            }
        } catch (e: Throwable) {
            cursor.close()
            throw e
        }
    }
}
