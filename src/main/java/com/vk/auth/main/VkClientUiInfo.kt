/*
 * Value holder for the client's two icon drawables and app name, with hand-written equality,
 * hashing and string form over those three fields.
 */
package com.vk.auth.main

import android.graphics.drawable.Drawable

/**
 * Data model for all UI information for client.
 */
class VkClientUiInfo(
    val icon48: Drawable,
    val icon56: Drawable,
    val appName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkClientUiInfo) return false

        // Drawables are compared with their own equals, so two distinct drawable instances count
        // as different unless their class overrides equals.
        if (icon48 != other.icon48) return false
        if (icon56 != other.icon56) return false
        if (appName != other.appName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, in the same field order as equals,
        // so equal objects give equal hashes.
        var result = icon48.hashCode()
        result = 31 * result + icon56.hashCode()
        result = 31 * result + appName.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("VkClientUiInfo(")
            append("icon48=").append(icon48).append(", ")
            append("icon56=").append(icon56).append(", ")
            append("appName=").append(appName)
            append(")")
        }
    }
}
