/*
 * One-constant enum whose JSON form is an object with "type" set to the TYPE_FULL_AUTH string.
 */
package com.vk.superapp.multiaccount.api

import com.vk.core.util.JsonConvertible
import org.json.JSONObject

enum class ValidationRequiredType: JsonConvertible {
    FULL_AUTH {
        override fun toJSONObject(): JSONObject = JSONObject().put("type", TYPE_FULL_AUTH)
    };

    companion object  {
        const val TYPE_FULL_AUTH = "FULL_AUTH"
    }
}
