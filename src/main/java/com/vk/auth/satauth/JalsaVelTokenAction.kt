/*
 * Action that passes the stored superapp token to onTokenReceived.
 */
package com.vk.auth.satauth

private class JalsaVelTokenAction(private val callback: SatJalsaVelHandler, private val superappToken: String) : () -> Unit {
    override fun invoke(): Unit = callback.onTokenReceived(superappToken)
}
