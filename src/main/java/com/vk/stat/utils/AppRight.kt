package com.vk.stat.utils

/**
 * The platform an event is stored and sent for; "NO_PLATFORM" marks an event that no generator takes.
 */
data class AppRight(val name: String)
