/*
 * Sends the table picked by the two flags once for each configured platform through
 * Stat.sendEvents. Without settings nothing happens, and a throwable is logged and skips the
 * remaining platforms.
 */
package com.vk.stat

import android.util.Log

internal class SendEventsTask(private val persistentEvents: Boolean, private val temporaryEvents: Boolean) : Runnable {
    override fun run() {
        val persistent = persistentEvents
        val toSend = temporaryEvents
        try {
            Stat.settings?.let { settings ->
                settings.platforms.forEach { platform -> Stat.sendEvents(settings, toSend, persistent, platform) }
            }
        } catch (t: Throwable) {
            Log.e("Stat", "Send events error=$t")
        }
    }
}
