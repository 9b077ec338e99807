package com.vk.stat.utils

/**
 * One event as it is stored: its platform and its JSON text.
 */
class EventData(val platform: AppRight, val data: String)
