/*
 * Settings for MyTracker analytics; each field has a default, so any may be omitted.
 */
package com.vk.superapp.analytics

public data class MyTrackerAnalyticsConfig (
    val trackerId : String? = null,
    val shouldInitialize: Boolean = true,
    val trackingDisabled: Boolean = false,
    val eventsNamePrefix : String = "SAK_",
)
