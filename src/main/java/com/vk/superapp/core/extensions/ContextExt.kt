package com.vk.superapp.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * GET_META_DATA is required, otherwise applicationInfo.metaData is not filled from the manifest;
 * an app that declares none gets an empty bundle.
 */
fun Context.getApplicationMetaData(): Bundle {
    return packageManager
        .getPackageInfo(packageName, PackageManager.GET_META_DATA)
        .applicationInfo
        ?.metaData ?: Bundle()
}

// Unwraps context wrappers until an Activity is found.
fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    // A non-wrapper base context was reached without finding an Activity.
    return null
}
