/*
 * Process-wide singleton with a resource cache map and per-resource counters. countResource counts
 * only while canCount holds: a session has started, counting isn't blocked, and both enabled flags
 * are true.
 */
package com.vk.superapp.browser.internal.utils.analytics

internal object VkAppsResourcesCacheHolder {
    val cache = mutableMapOf<String, Unit>()

    var enabled = true

    private val enabledLazy = lazy { false }

    fun canCount(): Boolean = sessionStart != null && !blocked && enabledLazy.value && enabled

    var sessionStart: Long? = null

    private val counts = mutableMapOf<String, Int>()

    var blocked = false

    fun countResource(resource: String) {
        if (canCount() && sessionStart != null) {
            // A resource with no entry starts at 0, so its first counted call stores 1.
            counts[resource] = (counts[resource] ?: 0) + 1
        }
    }
}
