/*
 * Starts the silent-token extension flow and holds the flag shared by the ask-password handlers.
 * startExtendToken builds a SilentTokenState from the silent auth info, opens
 * VkAskPasswordActivity when the flag permits, and subscribes AskPasswordResultHandler and
 * AskPasswordErrorHandler to the ask-password result stream. Those handlers, like
 * ExtendTokenErrorHandler, work on the same AtomicBoolean, so the screen is opened once until a
 * handler sets the flag back to true.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.auth.ui.fastlogin.FastLoginJalsaVelDelegate
import com.vk.auth.ui.password.askpassword.AskPasswordEvents
import com.vk.auth.ui.password.askpassword.SilentTokenState
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.core.extensions.SuccessErrorObserver
import java.util.concurrent.atomic.AtomicBoolean

internal object ExtendTokenStarter {
    interface ExtendTokenEvent
    interface ExtendTokenTerminalEvent : ExtendTokenEvent
    interface ExtendTokenListener
    /**
     * Token outcome record; the success and failure subclasses add nothing beyond the shared
     * token, error code and timestamp.
     */
    abstract class ExtendTokenData(
        val token: String,
        val errorCode: Int,
        val timestamp: Long,
    ) {
        class ExtendTokenDataSuccess(
            token: String,
            errorCode: Int,
            timestamp: Long,
        ) : ExtendTokenData(token, errorCode, timestamp)

        class ExtendTokenDataFailure(
            token: String,
            errorCode: Int,
            timestamp: Long,
        ) : ExtendTokenData(token, errorCode, timestamp)
    }

    // True while the ask-password screen may be opened again
    val extendTokenFlag = AtomicBoolean(true)

    fun startExtendToken(
        context: Context,
        jalsaVelInfo: JalsaVelInfo,
        listener: FastLoginJalsaVelDelegate
    ) {
        // Null snapshots become an empty list, so the later uuid matching finds no match instead
        // of failing.
        val askPasswordData = SilentTokenState(
            silentToken = jalsaVelInfo.token,
            silentTokenUuid = jalsaVelInfo.uuid,
            silentTokenProviderInfoItems = jalsaVelInfo.snapshots.orEmpty()
        )
        // Example: the first call sees true, sets the flag to false and opens the screen; a second
        // call made before any handler resets the flag sees false and opens nothing.
        if (extendTokenFlag.getAndSet(false)) {
            VkAskPasswordActivity.start(context, askPasswordData, null)
        }
        // This subscription happens on every call, even when no screen was opened, so each call
        // adds another pair of handlers to the stream.
        AskPasswordEvents.resultSubject.hide()
            .subscribe(
                SuccessErrorObserver(
                    @Suppress("UNCHECKED_CAST")
                    (AskPasswordResultHandler(listener, askPasswordData) as (Any) -> Unit),
                    AskPasswordErrorHandler(listener)
                )
            )
    }
}
