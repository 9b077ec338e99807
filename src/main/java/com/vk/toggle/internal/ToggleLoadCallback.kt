/*
 * Parses every loaded storage entry into a toggle and keeps it in the manager's toggle map only
 * when the manager allows caching.
 */
package com.vk.toggle.internal

import toggle.support.FeatureStorage

internal class ToggleLoadCallback(private val manager: ToggleManager) : (FeatureStorage.StorageEntry) -> Unit {
    override fun invoke(entry: FeatureStorage.StorageEntry) {
        val key = entry.key
        val toggle = ScriptBuilder.parse(key, entry.value)
        if (manager.shouldCache(toggle))
            manager.toggles[key] = toggle
    }
}
