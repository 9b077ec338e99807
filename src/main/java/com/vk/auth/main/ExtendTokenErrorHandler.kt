/*
 * Handles an error from a token-extension request. Only an ApiException with code 3609 goes
 * further: the handler takes the extend hash from the error extras, opens the ask-password screen
 * with a partial-token state when the shared flag allows, and subscribes AskPasswordStateHandler
 * and ResultFailureHandler to the ask-password results.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.main.ExtendTokenStarter.ExtendTokenTerminalEvent
import com.vk.auth.ui.password.askpassword.AskPasswordEvents
import com.vk.auth.ui.password.askpassword.PartialTokenState
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.superapp.core.extensions.SuccessErrorObserver

internal class ExtendTokenErrorHandler(
    private val context: Context,
    private val token: String,
    private val requestCode: Int,
    private val terminalSink: ExtendTokenTerminalEvent?
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        if (error !is ApiException || error.code != 3609) {
            // No terminal sink is ever attached, so delivering the error fails
            throw NullPointerException()
        } else {
            // Missing extras and a missing extend_hash key both give an empty hash rather than
            // null.
            val extendHash = error.extras?.getString("extend_hash", null) ?: ""
            val sink = terminalSink!!
            // Only the caller that finds the flag true opens the screen, but every caller still
            // subscribes below.
            if (ExtendTokenStarter.extendTokenFlag.getAndSet(false)) {
                val partialData = PartialTokenState(token, extendHash, requestCode)
                VkAskPasswordActivity.start(context, partialData, null)
            }

            AskPasswordEvents.resultSubject.hide()
                .subscribe(SuccessErrorObserver(@Suppress("UNCHECKED_CAST") (AskPasswordStateHandler(sink) as (Any) -> Unit), ResultFailureHandler(sink)))
        }
    }
}
