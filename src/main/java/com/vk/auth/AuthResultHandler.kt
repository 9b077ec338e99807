package com.vk.auth

import account.AuthAccount
import android.content.Context
import authstate.AuthState
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthScreenOpener
import com.vk.dto.common.id.UserId
import auth.model.AuthPayload
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Completes a sign-in with the session the API granted: FastLoginFlow stores it and reports it to
 * the analytics, and then every registered AuthCallback hears it on the main thread. [prevUserId] is the user signed in before.
 */
internal class AuthResultHandler(
    private val exchangeInfo: AuthPayload?,
    private val authMetaInfo: AuthMetaInfo,
    private val context: Context,
    private val prevUserId: UserId,
    private val authState: AuthState?,
    private val router: AuthScreenOpener?
) : Function<AuthAccount, ObservableSource<out AuthAccount>> {

    override fun apply(authResult: AuthAccount): ObservableSource<out AuthAccount> =
        FastLoginFlow(exchangeInfo, authMetaInfo, context, prevUserId, authState, router).invoke(authResult)
            // On the main thread: the callbacks are screens and hosts that update or close their views.
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { account -> AuthCallbackRegistry.forEachCallback { it.onAccountSelected(account) } }
}
