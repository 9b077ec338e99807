package com.vk.superapp.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** The app's meta-data from its manifest; empty when it declares none. */
fun Context.getApplicationMetaData(): Bundle =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()
