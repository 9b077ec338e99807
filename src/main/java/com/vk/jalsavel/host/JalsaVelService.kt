package com.vk.jalsavel.host

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.jalsavel.JalsaVelInfoBinder

/**
 * The service through which other installed apps of the family ask this app for silent tokens of
 * its signed-in user (action "com.vk.jalsavel.action.GET_INFO"). [isLaunched] is true once the
 * service has been created in this process.
 */
class JalsaVelService : Service() {

    override fun onCreate() {
        super.onCreate()
        isLaunched = true
    }

    override fun onBind(intent: Intent?): IBinder = JalsaVelInfoBinder(application, packageManager)

    companion object {
        @JvmStatic
        @Volatile
        var isLaunched: Boolean = false
    }
}
