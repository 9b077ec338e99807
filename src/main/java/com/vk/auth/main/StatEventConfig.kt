/*
 * Groups the platform string, sender and filter used for statistics events; DEFAULT supplies "VK",
 * a MaxLengthProvider built with 11, and a DefaultEventFilter.
 */
package com.vk.auth.main

import com.vk.auth.internal.DefaultEventFilter
import com.vk.stat.utils.StatCondition
import sender.MaxLengthProvider

data class StatEventConfig(
    val eventPlatform: String,
    val eventSender: MaxLengthProvider,
    val eventFilter: StatCondition
) {
    companion object {
        @JvmField
        val DEFAULT = StatEventConfig(
            eventPlatform = "VK",
            eventSender = MaxLengthProvider(11),
            eventFilter = DefaultEventFilter()
        )
    }
}
