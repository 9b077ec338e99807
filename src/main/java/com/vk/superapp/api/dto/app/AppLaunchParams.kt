/*
 * Wraps a JSONObject of launch parameters.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class AppLaunchParams(
    val json: JSONObject,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLaunchParams) return false
        // JSONObject keeps Object's equals and hashCode, so two wrappers match only when they hold
        // the same JSONObject instance.
        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        return json.hashCode()
    }

    override fun toString(): String {
        return "AppLaunchParams(json=$json)"
    }

}
