/*
 * Passes the stored logout reason to onLogout of each callback visited by
 * VkClientAuthLib.forEachCallback.
 */
package com.vk.auth.main

import com.vk.superapp.bridges.LogoutReason

class LogoutAllAction(private val logoutReason: LogoutReason) : () -> Unit {

    override fun invoke() {
        VkClientAuthLib.forEachCallback { it.onLogout(logoutReason) }
    }
}
