package com.vk.core.util

import android.os.Build

/**
 * The platform version the app runs on.
 */
object AndroidVersion {
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
