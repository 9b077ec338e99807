/*
 * Reports a token error for this token to the handler, passing null and count 0.
 */
package com.vk.auth.satauth

private class JalsaVelErrorAction(private val callback: SatJalsaVelHandler, private val superappToken: String) : () -> Unit {
    override fun invoke(): Unit = callback.onTokenError(null, superappToken, 0)
}
