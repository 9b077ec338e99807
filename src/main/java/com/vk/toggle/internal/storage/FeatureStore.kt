/*
 * Converts toggles to and from JSON strings held in a FeatureStorage, which is reached by casting
 * the receiver store to FeatureRepository. Saving writes an object with "enabled" and, when
 * present, "value" under the toggle key in the non-user scope. Restoring reads that string back
 * and returns a disabled toggle with no value when nothing is stored. A stored string that is not
 * JSON is invalidated.
 */
package com.vk.toggle.internal.storage

import android.text.TextUtils
import com.vk.log.L
import com.vk.toggle.internal.ScriptBuilder
import org.json.JSONObject
import toggle.support.SupportedTogglesManager
import toggle.support.SupportedTogglesManager.Toggle

interface FeatureStore {
    object FeatureSerializer {
        @JvmStatic
        fun FeatureStore.saveToggle(toggle: Toggle) {
            val json = JSONObject().apply {
                put("enabled", toggle.enabled)
                toggle.value?.let {
                    put("value", it)
                }
            }.toString()
            // Any FeatureStore that is not a FeatureRepository throws ClassCastException here.
            val storage = (this as FeatureRepository).storage
            storage.store(toggle.key, json, false)
            L.debug("toggle save: ~ $toggle")
            SupportedTogglesManager.manager.pendingToggles.containsKey(toggle.key)
        }

        @JvmStatic
        fun FeatureStore.restoreToggle(key: String): Toggle {
            val storage = (this as FeatureRepository).storage
            val raw = storage.load(key, false)
            if (TextUtils.isEmpty(raw)) return Toggle(key, false, null)
            // a stored value that is not valid JSON is dropped
            val isJson = try {
                JSONObject(raw)
                true
            } catch (e: Throwable) {
                storage.invalidate(key, false)
                false
            }
            val parsed = if (isJson) ScriptBuilder.parse(key, raw) else null
            // An entry that is missing or fails to parse yields enabled false and a null value.
            val result = Toggle(key, parsed?.enabled == true, parsed?.value)
            L.debug("toggle restore: ~ $result")
            return result
        }

    }
}
