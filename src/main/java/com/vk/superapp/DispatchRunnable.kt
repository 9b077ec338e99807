/*
 * Runs one of two actions chosen by kind: 0 copies the auth bridge's auth state into the config's
 * auth state holder, and any other value invokes target as a function.
 */
package com.vk.superapp

import bridges.SuperappBridges
import com.vk.superapp.bridges.AccountBridge

internal class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val config = target as SuperappKitConfig
                config.superappConfig.authSettings.authStateHolder.setAuthState((SuperappBridges.getAuthBridge() as AccountBridge).getAuthState())
            }
            else -> (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
        }
    }
}
