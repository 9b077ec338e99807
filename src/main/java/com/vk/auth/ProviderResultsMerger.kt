/*
 * For each emitted exchange-login value, runs authenticateWithExchangeData twice, once with the
 * bridge's authValidator and once with the config's, and merges the two on the io scheduler.
 */
package com.vk.auth

import android.content.Context
import account.AuthAccount
import com.vk.auth.internal.AuthLibBridge
import auth.model.VkAuthExchangeLoginData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ProviderResultsMerger(private val context: Context, private val authResult: AuthAccount) : Function1<Any, Completable> {

    override fun invoke(any: Any): Completable {
        // Any other value type throws ClassCastException from invoke itself, before any
        // Completable exists.
        val loginData = any as VkAuthExchangeLoginData
        // Both calls run concurrently, and an error from either ends the merged Completable.
        return Completable.merge(
            listOf(
                AuthHelper.authenticateWithExchangeData(
                    AuthLibBridge.authValidator,
                    context,
                    loginData,
                    authResult
                ),
                AuthHelper.authenticateWithExchangeData(
                    AuthLibBridge.config.authValidator,
                    context,
                    loginData,
                    authResult
                )
            )
        ).subscribeOn(Schedulers.io())
    }
}
