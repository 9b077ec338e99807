package com.vk.core.util

import android.content.Context
import com.vk.core.deviceid.core.DeviceIdProvider
import java.util.UUID

/**
 * The device id the social API calls are signed with: made once, kept in private preferences, so
 * it stays the same across starts.
 */
object DeviceIdHelper {

    @Volatile
    private var provider: DeviceIdProvider? = null

    @JvmStatic
    fun setDeviceIdProvider(provider: DeviceIdProvider) {
        this.provider = provider
    }

    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("device_id_helper", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    }
}
