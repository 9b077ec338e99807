package com.vk.superapp.analytics.js.bridge.impl.delegate

import accounts.AuthAccount

internal class JsAuthByExchangeHandler(
    private val jsAuthByExchangeDelegate: JsAuthByExchangeDelegate
) : (AuthAccount) -> Unit {
    override fun invoke(account: AuthAccount) {
        // The exchanged account is passed to the delegate without any change.
        jsAuthByExchangeDelegate.handleAccount(account)
    }
}
