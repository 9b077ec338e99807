/*
 * Consumes an ask-password result. A silent-token result rebuilds the delegate's silent auth info
 * from the extended token, runs the auth handler with it, and saves the extended access tokens in
 * the background. Every result type then reaches the final step, which re-arms
 * ExtendTokenStarter.extendTokenFlag so the ask-password screen can be started again.
 */
package com.vk.auth.main

import authstate.AuthState
import com.vk.auth.AuthHelper
import com.vk.auth.main.ExtendTokenStarter.ExtendTokenListener
import com.vk.auth.ui.fastlogin.FastLoginJalsaVelDelegate
import com.vk.auth.ui.password.askpassword.AskPasswordResult
import com.vk.auth.ui.password.askpassword.SilentTokenAskPasswordData
import com.vk.auth.ui.password.askpassword.SilentTokenState
import com.vk.superapp.core.extensions.CompletableCallbackObserver
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AskPasswordResultHandler(
    private val listener: ExtendTokenListener,
    private val askPasswordInput: SilentTokenState
) : Function1<AskPasswordResult, Unit> {
    override fun invoke(askPasswordData: AskPasswordResult) {
        if (askPasswordData is SilentTokenAskPasswordData) {
            val authExtendedSilentToken = askPasswordData.authExtendedSilentToken
            // Throws ClassCastException when the listener is not a FastLoginJalsaVelDelegate.
            val delegate = listener as FastLoginJalsaVelDelegate
            // Silent auth info updated with the data of the extended token
            val jalsaVelInfo = delegate.jalsaVel.copy(
                uuid = authExtendedSilentToken.uuid,
                token = authExtendedSilentToken.hash,
                expireTime = authExtendedSilentToken.expireTime
            )
            val handler = delegate.jalsaVelHandler
            val authState = AuthState.create()
            val authMetaInfo = delegate.mainRouter
            // The router serves as meta info twice: once to build the auth payload through
            // AuthHelper and once for the handler itself.
            handler.handleAuth(
                jalsaVelInfo,
                AuthHelper.jalsaVel(handler.activity, jalsaVelInfo, authMetaInfo),
                authMetaInfo,
                delegate.resultCallback
            )
            // These are the provider snapshots captured when the screen was started;
            // JalsaVelItemsCallable matches them against the returned uuids.
            val jalsaVelInfos = askPasswordInput.silentTokenProviderInfoItems

            VKCLogger.logDebug("[VkExtendTokenManager] start send extended hash")
            // Matching and saving run on the computation scheduler. The outcome is observed on the
            // main thread and is only logged by ExtendHashCompletedAction or
            // ExtendHashFailedAction.
            Completable.fromCallable(JalsaVelItemsCallable(authExtendedSilentToken, jalsaVelInfos))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletableCallbackObserver(ExtendHashCompletedAction, ExtendHashFailedAction))
        }
        // compareAndSet changes the flag only from false to true, so a flag that is already true
        // is left as it is.
        ExtendTokenStarter.extendTokenFlag.compareAndSet(false, true)
    }
}
