/*
 * Adapts an Application into a function that returns the named SharedPreferences file opened with
 * the given mode.
 */
package com.vk.utils.time

import android.app.Application
import android.content.SharedPreferences

internal class SharedPrefsProvider(private val application: Application) : (String, Int) -> SharedPreferences {
    override fun invoke(name: String, mode: Int): SharedPreferences = application.getSharedPreferences(name, mode)
}
