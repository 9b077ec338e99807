/*
 * Reports a token error for this token to the handler, passing null and the stored retry count.
 */
package com.vk.auth.satauth

private class JalsaVelRetryAction(private val callback: SatJalsaVelHandler, private val superappToken: String, private val retryCount: Int) : () -> Unit {
    override fun invoke(): Unit = callback.onTokenError(null, superappToken, retryCount)
}
