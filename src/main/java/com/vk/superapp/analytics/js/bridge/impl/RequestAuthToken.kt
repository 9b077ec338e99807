/*
 * Requests an access token on the main thread. It reads the page URL, takes an existing token and
 * secret from the first of three sources that has one, builds an AccessProvider and subscribes to
 * the account auth call. The result goes to exactly one callback: onSuccess with the token value,
 * onRequestScopes for a 2xx API error when consent is not skipped, or onError otherwise. The
 * subscription is added to the caller's CompositeDisposable, when one is given, so its owner can
 * dispose it.
 */
package com.vk.superapp.analytics.js.bridge.impl

import auth.AccessProvider
import com.vk.api.sdk.exceptions.ApiException
import bridges.SuperappBridges
import com.vk.core.extensions.hasText
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import api.ApiConstants
import web.bridge.WebAppBridge

internal object RequestAuthToken {

    fun requestToken(
        params: Params,
        onSuccess: (token: String) -> Unit,
        onError: (Throwable) -> Unit,
        onRequestScopes: () -> Unit
    ) {
        ThreadUtils.runOnMainThread {
            val url = params.callbacks.urlProvider.invoke()
            // With no URL nothing is requested and none of the three callbacks runs, so the caller
            // gets no result at all.
            if (url == null) {
                WebLogger.logWarning("empty url on auth request!")
            } else {
                val authData = params.callbacks.authDataProvider.invoke()
                val superAppAuthData = SuperappBridges.getAuthBridge().getAuthModel()
                val pendingRequest = SuperappBridges.getAuthBridge().getPendingRequest()
                // The pending request is read and then cleared, so a stored pending token is used
                // by at most one request.
                SuperappBridges.getAuthBridge().setPendingRequest(null)
                // Priority is the callbacks' auth data when its token has text, then the bridge's
                // auth model, then the pending request; with none of them, the token becomes an
                // empty string via orEmpty and the secret stays null.
                val (token, secret) = if (authData.accessToken.hasText) {
                    authData.accessToken to authData.secret
                } else if (superAppAuthData != null) {
                    superAppAuthData.token to superAppAuthData.secret
                } else if (pendingRequest != null) {
                    pendingRequest.token to pendingRequest.secret
                } else {
                    null to null
                }
                val accessProvider = AccessProvider.create(
                    oldToken = token.orEmpty(), oldSecret = secret,
                    appId = params.appId, scope = params.scope,
                    version = ApiConstants.version, requestUrl = url,
                    jalsaVelInfo = null, skipConsent = params.skipConsent
                )
                val disposable = SuperappBridges.getApiBridge()
                    .account
                    .auth(accessProvider, null)
                    .subscribe({ authResult -> onSuccess(authResult.value) }, { throwable ->
                        val cause = throwable.cause ?: throwable
                        // A 2xx API error without skipConsent means the scopes must be requested first
                        if (!params.skipConsent && cause is ApiException && cause.code in 200..299) {
                            onRequestScopes()
                        } else {
                            onError(throwable)
                        }
                    })
                params.disposables?.add(disposable)
            }
        }
    }

    /**
     * Параметры для запроса токена
     * @param appId - appId приложения
     * @param scope - список скоупов
     * @param disposables - список RxJava подписок
     * @param callbacks - коллбеки
     * @param skipConsent - пропускать ли запрос скоупов, если не удалось получить результат
     */
    data class Params(
        val appId: Long,
        val scope: String,
        val disposables: CompositeDisposable?,
        val callbacks: WebAppBridge.Callbacks,
        val skipConsent: Boolean
    )
}
