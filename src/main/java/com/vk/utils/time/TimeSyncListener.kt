/*
 * Keeps a Context and takes an enabled flag; when the flag is true, it accesses ServerClock, which
 * sets up that object on its first use.
 */
package com.vk.utils.time

import android.content.Context

internal class TimeSyncListener(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            ServerClock.timeSyncEnabled
        }
    }
}
