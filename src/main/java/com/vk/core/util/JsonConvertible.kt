package com.vk.core.util

import org.json.JSONObject

/**
 * A model that writes itself as a JSON object.
 */
interface JsonConvertible {
    fun toJSONObject(): JSONObject
}
