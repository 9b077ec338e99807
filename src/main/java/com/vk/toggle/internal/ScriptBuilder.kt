package com.vk.toggle.internal

import org.json.JSONObject
import toggle.support.SupportedTogglesManager.Toggle

/**
 * Reads a toggle from the JSON that FeatureStore.saveToggle writes: {"enabled": .., "value": ..}.
 */
object ScriptBuilder {

    @JvmStatic
    fun parse(key: String, json: String): Toggle {
        val obj = JSONObject(json)
        return Toggle(key, obj.optBoolean("enabled"), if (obj.has("value")) obj.getString("value") else null)
    }
}
