/*
 * A startup Runnable whose variant picks the job. Variant 0 sets up the shared NetworkManager:
 * while holding its lock, it builds a config and, if the config is enabled and no delegate exists
 * yet, creates a delegate, emits its initial status on statusSubject and then starts it. Any other
 * variant checks that no activities are active and, if so, logs that all activities stopped and
 * walks the lifecycle listeners.
 */
package com.vk.auth.main

import android.util.Log
import com.vk.core.utils.newtork.NetworkManager
import com.vk.core.utils.newtork.NetworkManagerConfig
import com.vk.core.utils.newtork.NetworkManagerDelegate
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.log.L

class AuthStartupTask(@JvmField val variant: Int) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val networkManager = NetworkManager
                val context = VkClientAuthLib.config.appContext
                // Holding the lock stops two concurrent runs from both seeing a null delegate and
                // each creating one.
                synchronized(networkManager) {
                    L.debug("Initialization of network manager")
                    val networkManagerConfig = NetworkManagerConfig.Builder().build()
                    if (networkManagerConfig.isEnabled && NetworkManager.delegate == null) {
                        val delegate = NetworkManagerDelegate(context, networkManagerConfig)
                        NetworkManager.delegate = delegate
                        val status = delegate.getStatus()
                        L.debug("Initial status of NetworkManager = " + status.javaClass.simpleName)
                        NetworkManager.statusSubject.onNext(status)
                        // Re-reads the property that was just assigned; the exception mirrors a
                        // lateinit access on an unset delegate.
                        val currentDelegate = NetworkManager.delegate
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property delegate has not been initialized"
                            )
                        currentDelegate.start()
                    }
                }
            }
            else -> {
                // Using <= 0 treats a negative count the same as zero.
                if (AppLifecycleDispatcher.activeActivitiesCount <= 0) {
                    Log.d("AppLifecycleDispatcher", "onAllActivitiesStopped!")
                    for (listener in AppLifecycleDispatcher.listeners) {
                        // Listeners have no work for this event; each one is only touched
                        listener.javaClass
                    }
                }
            }
        }
    }
}
