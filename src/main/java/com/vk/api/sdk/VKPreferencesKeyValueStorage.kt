package com.vk.api.sdk

import android.content.Context

/** String values kept in the app's preferences file [name]: [a] reads one, [b] writes it. */
class VKPreferencesKeyValueStorage(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun a(key: String): String? = prefs.getString(key, null)

    fun b(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
