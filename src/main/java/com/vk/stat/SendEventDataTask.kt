/*
 * Saves one EventData and logs it when persistent or when the limiter allows. For product events
 * it also schedules a product send with no delay on the daemon.
 */
package com.vk.stat

import android.util.Log
import com.vk.dto.common.id.UserId
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.utils.EventData
import handler.TaskHandler
import scheduler.DelayedTask
import scheduler.ScheduledTask

internal class SendEventDataTask(private val eventData: EventData, private val productEvents: Boolean, private val persistent: Boolean, private val userId: UserId) : Runnable {
    override fun run() {
        // Empty data is skipped before any write, log or scheduling.
        if (eventData.data.isEmpty()) return
        // When platform sends are skipped, the event is saved with a snapshot of the scope
        // matching the persistent flag. Otherwise it goes into the table both flags select.
        if (Stat.skipPlatformSend) {
            val storage = Stat.database
            if (storage != null) {
                val source = if (persistent) Stat.persistentEvents else Stat.temporaryEvents
                storage.saveEventWithScope(productEvents, persistent, eventData, source.get(), userId)
            }
        } else {
            val storage = Stat.database
            if (storage != null && eventData.data.isNotEmpty()) {
                storage.saveEvent(DatabaseStorage.getTableName(productEvents, persistent), eventData, userId)
            }
        }
        if (persistent || Stat.sendLimiter?.shouldLog() == true) {
            // Size is the length in characters divided by 1024, rounded down: 3000 characters log
            // as 2 kB.
            Log.i("Stat", "save data=${eventData.data} length=${eventData.data.length / 1024} kB")
        }
        if (productEvents) {
            Stat.daemon?.let { daemon ->
                val task: ScheduledTask = DelayedTask(true, 0L, Stat.SendProductEventsSync)
                task.handler = daemon.handler as TaskHandler
                task.schedule()
            }
        }
    }
}
