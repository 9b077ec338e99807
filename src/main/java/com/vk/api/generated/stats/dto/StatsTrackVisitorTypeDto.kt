package com.vk.api.generated.stats.dto

/** The kind of a mini-app visitor's mark (stats.trackVisitor's type). */
enum class StatsTrackVisitorTypeDto(
    val value: String,
) {
    ACTIVITY("activity"),
}
