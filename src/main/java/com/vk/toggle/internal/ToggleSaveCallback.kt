/*
 * Parses every saved storage entry and writes the result into the manager's cache entries under
 * the same key, with no filtering.
 */
package com.vk.toggle.internal

import toggle.support.FeatureStorage

internal class ToggleSaveCallback(private val manager: ToggleManager) : (FeatureStorage.StorageEntry) -> Unit {
    override fun invoke(entry: FeatureStorage.StorageEntry) {
        val key = entry.key
        manager.cache.entries[key] = ScriptBuilder.parse(key, entry.value)
    }
}
