/*
 * Adapts the delegate's success path into an (AuthAccount) -> Unit callback, passing each account
 * straight to onSuccess.
 */
package com.vk.superapp.analytics.js.bridge.impl.delegate

import account.AuthAccount
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthByExchangeDelegate

internal class JsAuthByExchangeHandler(
    private val jsAuthByExchangeDelegate: JsAuthByExchangeDelegate
) : (AuthAccount) -> Unit {
    override fun invoke(account: AuthAccount) {
        jsAuthByExchangeDelegate.onSuccess(account)
    }
}
