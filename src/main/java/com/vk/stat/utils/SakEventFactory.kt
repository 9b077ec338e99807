package com.vk.stat.utils

import com.google.gson.Gson
import event.SakEvent
import org.json.JSONObject

/**
 * Builds the stored form of an event: its JSON with the timestamp, for [platform]; a switched-off
 * event gets the NO_PLATFORM platform, so it is not saved.
 */
class SakEventFactory(private val platform: AppRight) : StatConditionFactory {

    override fun create(capacity: Long, event: SakEvent, statSink: EventScope): EventData =
        EventData(
            if (event.isEnabled) platform else AppRight("NO_PLATFORM"),
            JSONObject(Gson().toJson(event)).put("timestamp", capacity).toString()
        )
}
