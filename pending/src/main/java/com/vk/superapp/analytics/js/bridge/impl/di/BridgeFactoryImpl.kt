/*
 * Implements JsAuthDelegateFactory by building a JsAuthDelegateImpl as the returned WebAppBridge.
 * Every argument is handed through unchanged, including the nullable state, callbacks and
 * exchangeLazy, so any null handling is left to JsAuthDelegateImpl.
 */
package com.vk.superapp.analytics.js.bridge.impl.di

import com.vk.superapp.analytics.js.bridge.impl.JsAuthDelegateImpl
import com.vk.superapp.base.js.bridge.AppBridgeState
import com.vk.superapp.base.js.bridge.BaseJsBridge
import jsauthdi.JsAuthDelegateFactory
import jsbridge.JsMultiaccountDelegate
import web.bridge.WebAppBridge
import zd.o_2

internal class BridgeFactoryImpl : JsAuthDelegateFactory {

    override fun createBridge(
        appBridgeState: AppBridgeState?,
        bridge: BaseJsBridge,
        callbacks: WebAppBridge.Callbacks?,
        jsMultiaccountDelegate: JsMultiaccountDelegate,
        exchangeLazy: o_2?
    ): WebAppBridge {
        // A new instance is built on each call; nothing is cached or shared here.
        return JsAuthDelegateImpl(
            appBridgeState,
            bridge,
            callbacks,
            jsMultiaccountDelegate,
            exchangeLazy
        )
    }
}
