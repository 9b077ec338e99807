package com.vk.core.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's small key-value settings, kept in the app's shared preferences by file name. The kit
 * start calls [initialize] before anything is stored.
 */
object Preference {

    private lateinit var context: Context

    /** Opens the named stores; the kit start sets it. */
    @JvmStatic
    lateinit var storage: Storage

    fun interface Storage {
        fun open(name: String): SharedPreferences
    }

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun putString(name: String, key: String, value: String) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** Stores [value] under [key] in the store [name] at once. */
    @JvmStatic
    fun putBoolean(name: String, key: String, value: Boolean) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit()
    }
}
