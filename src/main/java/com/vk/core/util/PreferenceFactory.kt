package com.vk.core.util

import android.content.Context
import com.vk.core.preference.Preference

/** Makes the store [Preference] opens its named files in. */
object PreferenceFactory {
    fun create(context: Context): Preference.Storage {
        val appContext = context.applicationContext
        return Preference.Storage { name -> appContext.getSharedPreferences(name, Context.MODE_PRIVATE) }
    }
}
