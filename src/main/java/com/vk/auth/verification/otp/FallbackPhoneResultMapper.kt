/*
 * Turns a phone validation result into a linked chain of code states, or returns the fallback
 * state when the result is null.
 */
package com.vk.auth.verification.otp

import codestate.CodeState
import com.vk.auth.utils.ValidationTypeMapper
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class FallbackPhoneResultMapper(private val fallback: CodeState) :
    (VkAuthValidatePhoneResult?) -> CodeState {
    override fun invoke(validatePhone: VkAuthValidatePhoneResult?): CodeState {
        // Both mapping calls get the same fallback and the whole result, and differ only in which
        // validation type they read.
        return validatePhone?.let {
            // Chain: primary validation, then a delay, then the resend validation
            val head = ValidationTypeMapper.mapPhoneResult(
                it.validationType,
                fallback,
                validatePhone
            )
            val delay = CodeState.DelayState(0)
            delay.linkNext(
                ValidationTypeMapper.mapPhoneResult(
                    it.resendValidationType,
                    fallback,
                    validatePhone
                )
            )
            // The delay is linked to the resend state before the head is linked to the delay, so
            // the returned head already reaches the whole chain.
            head.linkNext(delay)
            head
        } ?: fallback
    }
}
