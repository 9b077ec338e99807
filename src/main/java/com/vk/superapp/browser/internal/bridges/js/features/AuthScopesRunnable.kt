package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

/**
 * Asks again for the app's token with the [scopes] the user granted ([skipConsent]: the user has
 * just been asked). [ownerId] is the group the token is for; none here.
 */
internal class AuthScopesRunnable(
    private val appId: Long,
    private val method: JsApiMethodType,
    private val delegate: JsAuthDelegate,
    private val ownerId: Long?,
    private val scopes: List<String>,
    private val skipConsent: Boolean,
) : () -> Unit {
    override fun invoke() = delegate.requestToken(appId, method, scopes.joinToString(","), skipConsent)
}
