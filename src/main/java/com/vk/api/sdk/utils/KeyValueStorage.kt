package com.vk.api.sdk.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * The social SDK's key-value store for its session; here it lives in memory.
 */
class KeyValueStorage {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): String? = values[key]

    fun remove(key: String) {
        values.remove(key)
    }
}
