/*
 * Runs on the action executor and decides what happens to one stored table. Persistent events are
 * wiped when the limiter says to drop; otherwise sending is handed to a SendEventsTask on the send
 * executor.
 */
package com.vk.stat

import android.database.DatabaseUtils
import android.util.Log
import com.vk.stat.storage.DatabaseStorage

internal class RestoreEventsTask(private val persistentEvents: Boolean, private val temporaryEvents: Boolean) : Runnable {
    override fun run() {
        val persistent = persistentEvents
        val toSend = temporaryEvents
        try {
            if (Stat.database == null) return
            // When the limiter asks to drop events, the table is cleared instead of being sent.
            if (persistent && Stat.sendLimiter?.shouldDrop() == true) {
                val storageLocal = Stat.database ?: return
                try {
                    val tableName = DatabaseStorage.getTableName(toSend, persistent)
                    // Counting rows first means removeAll only runs on a table that has rows.
                    if (DatabaseUtils.queryNumEntries(storageLocal.readableDatabase, tableName) != 0L) {
                        storageLocal.removeAll(tableName)
                    }
                } catch (t: Throwable) {
                    Log.w("Stat", "can't remove from storage, $t")
                }
            } else {
                // sendEvents waits on removal tasks queued on the action executor. With a
                // single-threaded action executor, that is the thread running this, so sending
                // must happen elsewhere.
                Stat.sendExecutor.execute(SendEventsTask(persistent, toSend))
            }
        } catch (t: Throwable) {
            Log.e("Stat", "restore events error=$t")
        }
    }
}
