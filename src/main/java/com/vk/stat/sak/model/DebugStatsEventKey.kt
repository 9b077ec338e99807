package com.vk.stat.sak.model

/**
 * The kit's debug stats events, by the name they are sent under.
 */
enum class DebugStatsEventKey(val eventName: String) {
    SUPERAPPKIT_CRASHES("superappkit_crashes"),
    SUPERAPPKIT_SILENT_AUTH("superappkit_silent_auth"),
    SUPERAPPKIT_INIT_TIME("superappkit_init_time"),
}
