/*
 * Takes the scope list the user chose, joins it with joinToStringFast into one scope string and
 * repeats the token request with skipConsent set to true, so any API error then goes to onError
 * instead of asking for scopes again.
 */
package com.vk.superapp.analytics.js.bridge.impl

import com.vk.core.extensions.joinToStringFast

internal class ScopesHandler(
    private val params: RequestAuthToken.Params,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) : (List<String>) -> Unit {

    override fun invoke(scopeList: List<String>) {
        val scope2 = scopeList.joinToStringFast()
        val params = RequestAuthToken.Params(
            appId = params.appId,
            scope = scope2,
            callbacks = params.callbacks,
            disposables = params.disposables,
            skipConsent = true
        )
        RequestAuthToken.requestToken(params, onSuccess, onError, NoOpAction)
    }
}
