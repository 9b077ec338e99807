/*
 * Forwards an untyped Observable to the delegate's runAuth as Observable<AuthAccount>; the cast is
 * unchecked, so callers must pass an Observable that emits AuthAccount.
 */
package com.vk.superapp.analytics.js.bridge.impl.delegate

import account.AuthAccount
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthByExchangeDelegate
import io.reactivex.rxjava3.core.Observable

internal class ObservableForwarder(
    private val delegate: JsAuthByExchangeDelegate
) : (Observable<*>) -> Unit {

    override fun invoke(observable: Observable<*>) {
        @Suppress("UNCHECKED_CAST")
        delegate.runAuth(observable as Observable<AuthAccount>)
    }
}
