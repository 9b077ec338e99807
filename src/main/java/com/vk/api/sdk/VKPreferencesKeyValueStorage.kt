package com.vk.api.sdk

import android.content.Context

/** String values kept in the app's preferences file [name]: [get] reads one, [put] writes it. */
class VKPreferencesKeyValueStorage(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun get(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
