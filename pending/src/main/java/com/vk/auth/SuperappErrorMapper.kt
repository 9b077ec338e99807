/*
 * Turns a SuperappAuthException into a retry through authorizeWithSilentToken, using the
 * exception's payload and the client id, secret and scope from its response, then maps the reply
 * with SuperappAuthResultMapper. Other errors are re-emitted as they are, and the shared instance
 * holds no state.
 */
package com.vk.auth

import account.AuthAccount
import api.request.SuperappBridgeHelper
import com.vk.auth.main.AuthCallbackRegistry
import errors.auth.SuperappAuthException
import extras.SuperappBundleUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class SuperappErrorMapper : Function1<Throwable, ObservableSource<out AuthAccount>> {

    override fun invoke(it: Throwable): Observable<AuthAccount> {
        return mapAuthError(it)
    }

    companion object {
        val instance = SuperappErrorMapper()

        private fun mapAuthError(it: Throwable): Observable<AuthAccount> {
            return if (it is SuperappAuthException) {
                val response = it.response
                val payload = it.payload
                // Extras are optional: a null bundle or any error while reading it leaves them
                // null, and the call still goes ahead.
                val extras = runCatching { AuthCallbackRegistry.getInstance().data.extras?.let { SuperappBundleUtils.readBundle(it) } }.getOrNull()
                SuperappBridgeHelper.getApiBridge().authApi.authorizeWithSilentToken(payload, response.clientId, response.clientSecret, response.scope, extras)
                        .map(SuperappAuthResultMapper(it))
            } else {
                Observable.error(it)
            }
        }
    }
}
