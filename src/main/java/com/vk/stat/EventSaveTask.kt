/*
 * Builds the EventData for one SakEvent through the factory and, unless it has no usable platform,
 * hands it with the three flags, in order, to Stat.saveEvent.
 */
package com.vk.stat

import android.util.Log
import com.vk.stat.utils.EventScope
import com.vk.stat.utils.StatConditionFactory
import event.SakEvent

internal class EventSaveTask(
    private val generator: StatConditionFactory,
    private val timestamp: Long,
    private val event: SakEvent,
    private val buffer: EventScope,
    private val persistent: Boolean,
    private val restore: Boolean,
    private val sendAfter: Boolean
) : Runnable {
    override fun run() {
        val eventData = generator.create(timestamp, event, buffer).takeIf {
            // A platform named NO_PLATFORM means no generator matched, so the event is logged and
            // dropped.
            val validEvent = it.platform.name != "NO_PLATFORM"
            if (!validEvent) Log.w("Stat", "No suitable event generator found for event, saving cancelled")
            validEvent
        }
        eventData?.let { Stat.saveEvent(persistent, restore, sendAfter, event, eventData) }
    }
}
