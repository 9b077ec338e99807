package com.vk.core.util

import android.app.Application

/**
 * The application the kit runs in, set first at the kit's start (ThisApp.initVK).
 */
object AppHolder {
    @JvmField
    @Volatile
    var application: Application? = null
}
