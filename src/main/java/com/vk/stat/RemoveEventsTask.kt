/*
 * Deletes a sent batch from the table picked by the two flags. Without a database it does nothing,
 * and failures are logged, not thrown.
 */
package com.vk.stat

import android.util.Log
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.storage.EventBatch

internal class RemoveEventsTask(private val toSend: Boolean, private val persistent: Boolean, private val data: EventBatch) : Runnable {
    override fun run() {
        val localStorage = Stat.database ?: return
        val table: String
        val sizes: Collection<Int>?
        try {
            table = DatabaseStorage.getTableName(toSend, persistent)
            sizes = data.sizes
        } catch (t: Throwable) {
            Log.w("Stat", "can't remove from storage, $t")
            return
        }
        try {
            // Ids and sizes are merged into one list, with null treated as empty: ids [1, 2] and
            // no sizes remove [1, 2].
            localStorage.removeEvents(table, data.ids.orEmpty() + sizes.orEmpty())
        } catch (t: Throwable) {
            Log.w("Stat", "can't remove from storage, $t")
        }
    }
}
