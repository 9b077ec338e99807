/*
 * Models what the method-selection screen holds: nothing yet, a loaded list of verification method
 * items, or a one-off command carrying an ApiErrorHandler.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import errors2.ApiErrorHandler

sealed interface MethodSelectionState {

    object Empty : MethodSelectionState

    data class Loaded(val data: List<VerificationMethodItem>) : MethodSelectionState

    /**
     * Every command subtype carries the same kind of payload; consumers tell them apart only by
     * subclass.
     */
    sealed class Command(val event: ApiErrorHandler) : MethodSelectionState {
        class ClickCommand(event: ApiErrorHandler) : Command(event)
        class SubmitCommand(event: ApiErrorHandler) : Command(event)
        class CancelCommand(event: ApiErrorHandler) : Command(event)
        class RetryCommand(event: ApiErrorHandler) : Command(event)
        class DismissCommand(event: ApiErrorHandler) : Command(event)
    }

}
