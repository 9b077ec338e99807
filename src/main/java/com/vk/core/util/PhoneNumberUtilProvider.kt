package com.vk.core.util

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** The phone-number library's util, made once from the app's metadata. */
object PhoneNumberUtilProvider {

    @Volatile
    private var util: PhoneNumberUtil? = null

    @JvmStatic
    fun get(context: Context): PhoneNumberUtil =
        util ?: synchronized(this) {
            util ?: PhoneNumberUtil.createInstance(context.applicationContext).also { util = it }
        }
}
