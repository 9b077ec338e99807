/*
 * Defines one factory method that turns an optional y_2 state, a BaseJsBridge, optional params, an
 * AdConfig and an optional o_2 into a WebAppBridge.
 */
package js.bridge.factory

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.y_2
import web.bridge.AdConfig
import web.bridge.JsBridgeStub
import web.bridge.WebAppBridge
import zd.o_2

/**
 * Interface that creates [WebAppBridge]'s implementations.
 */
interface BridgeFactory {
    /**
     * The default [BridgeFactory] implementation, that returns [JsBridgeStub].
     */
    companion object {
        val DEFAULT: BridgeFactory = object : BridgeFactory {
            override fun createBridge(
                state: y_2?,
                bridge: BaseJsBridge,
                params: WebAppBridge.Params?,
                jsMultiaccountDelegate: AdConfig,
                lazy: o_2?
            ): WebAppBridge {
                // Every argument is ignored, so all calls through DEFAULT get the same
                // JsBridgeStub whatever state or params are passed.
                return JsBridgeStub
            }
        }
    }

    /**
     * Creates a bridge implementation.
     */
    fun createBridge(
        state: y_2?,
        bridge: BaseJsBridge,
        params: WebAppBridge.Params?,
        jsMultiaccountDelegate: AdConfig,
        lazy: o_2?
    ): WebAppBridge
}
