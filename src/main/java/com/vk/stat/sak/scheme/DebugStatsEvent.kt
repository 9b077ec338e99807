package com.vk.stat.sak.scheme

import event.SakEvent

/**
 * One debug stats event of the kit: its [type], the [name] of its key, an optional [value] and its
 * [data] as JSON text. Stat stores it as the JSON of these fields.
 */
class DebugStatsEvent(val type: Int, val name: String, val value: String?, val data: String?) : SakEvent {
    override val storeImmediately: Boolean get() = false
    override val isEnabled: Boolean get() = true
}
