/*
 * Declares a device id provider that holds an Android context.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.core.deviceid.core.DeviceIdProvider

internal class ContextDeviceIdProvider(
    private val context: Context
) : DeviceIdProvider
