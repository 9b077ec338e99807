/*
 * Lazy log-message suppliers: one returns a fixed description, the other a disconnect line with
 * the token.
 */
package ru.evlatix.sberplay.vk.sdk

internal class NoResponseLog(private val description: String) : () -> String {
    override fun invoke(): String = description
}

internal class DisconnectLog(private val token: String) : () -> String {
    override fun invoke(): String = "disconnected $token"
}
