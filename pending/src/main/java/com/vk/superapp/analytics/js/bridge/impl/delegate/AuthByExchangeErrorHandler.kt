package com.vk.superapp.analytics.js.bridge.impl.delegate

import com.vk.superapp.auth.js.bridge.api.events.AuthByExchangeToken
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsMethod
import com.vk.superapp.base.js.bridge.PasswordCheckData
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.bridges.AuthResultCallbacks
import api.request.SuperappBridgeHelper

internal class AuthByExchangeErrorHandler(
    private val jsAuthByExchangeDelegate: JsAuthByExchangeDelegate
) : () -> Unit {
    /**
     * This is the failure path of the exchange, and every call sends the same access-denied error
     * tied to the delegate's requestId.
     */
    override fun invoke() {
        SuperappBridgeHelper.getApiBridge()
        // Callers waiting on AuthResultCallbacks get a null result before the web app is told
        // about the failure.
        AuthResultCallbacks.notifyResult(null)
        // Reports an access-denied client error back to the web app
        BaseJsBridge.sendEvent(
            jsAuthByExchangeDelegate.bridge,
            JsMethod("VKWebAppAuthByExchangeToken"),
            AuthByExchangeToken.Error(
                data = AuthByExchangeToken.Error.Data(
                    type = AuthByExchangeToken.Error.Data.Type.CLIENT_ERROR,
                    clientError = Responses.ClientError(
                        Responses.ClientError.ErrorData(
                            reason = Responses.ClientError.ErrorData.Type.REASON_ACCESS_DENIED,
                            passwordCheckData = PasswordCheckData(0)
                        ),
                        jsAuthByExchangeDelegate.requestId
                    )
                )
            )
        )
    }
}
