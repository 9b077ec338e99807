/*
 * Holds the payload nested under a "response" JSON key, leaving it null when the key is absent.
 * Equality and hashing use only response, so wrappers around equal payloads compare equal.
 */
package com.vk.superapp.api.generated

import com.google.gson.annotations.SerializedName

/**
 * Class with a generic object in the response field: {response: object}
 */
internal class RootResponseDto<out T>(
    @SerializedName("response")
    val response: T? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootResponseDto<*>) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    override fun toString() = "RootResponseDto(response=$response)"
}
