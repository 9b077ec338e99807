package com.vk.api.sdk

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Entry point of the social SDK, with the calls the app makes on it.
 */
object VK {

    /**
     * The host app's version code, which the kit reports as the app's version.
     */
    @JvmStatic
    fun b(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
