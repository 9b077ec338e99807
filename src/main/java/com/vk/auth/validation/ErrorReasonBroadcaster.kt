/*
 * Turns a phone validation error reason into a dispatch through AuthCallbackRegistry, wrapping the
 * reason in a consumer.
 */
package com.vk.auth.validation

import com.vk.auth.main.AuthCallbackRegistry

internal object ErrorReasonBroadcaster : (VkPhoneValidationErrorReason) -> Unit {

    override fun invoke(reason: VkPhoneValidationErrorReason) {
        AuthCallbackRegistry.dispatch(ErrorReasonConsumer(reason))
    }
}
