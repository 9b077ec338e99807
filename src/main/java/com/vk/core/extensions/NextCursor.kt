/*
 * Advances a cursor by one row and returns it, or closes it and returns null once past the end.
 */
package com.vk.core.extensions

import android.database.Cursor

internal class NextCursor(private val cursor: Cursor) : (Cursor) -> Cursor? {
    /**
     * The previous argument is not read. The cursor from the constructor is the one moved.
     */
    override fun invoke(previous: Cursor): Cursor? {
        try {
            return if (cursor.moveToNext()) {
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
