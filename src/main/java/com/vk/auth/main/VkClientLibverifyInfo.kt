/*
 * Holds a libverify enable check as a function plus fixed flow name strings. isEnabled calls that
 * function on each use, so its answer can differ between calls.
 */
package com.vk.auth.main

/**
 * Data model for libverify initialization.
 */
class VkClientLibverifyInfo(
    val enabledCheck: () -> Boolean,
    vararg extraFlags: String
) {
    val otpAuthFlow = "otp_auth"
    val registrationFlow = "registration"
    val notifyVerificationFlow = "notify_verification"
    val passwordlessAuthFlow = "passwordless_auth"
    val cuaFlow = "cua"

    fun isEnabled() = enabledCheck()

    companion object {
        // The default instance reports disabled through FalseSupplier and passes no extra flags.
        fun createDefault(): VkClientLibverifyInfo {
            return VkClientLibverifyInfo(FalseSupplier)
        }

        object FalseSupplier : () -> Boolean {
            override fun invoke(): Boolean {
                return false
            }
        }

        object TrueSupplier : () -> Boolean {
            override fun invoke(): Boolean {
                return true
            }
        }
    }
}
