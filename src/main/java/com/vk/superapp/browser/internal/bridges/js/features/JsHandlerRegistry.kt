package com.vk.superapp.browser.internal.bridges.js.features

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Registry of JS method handlers.
 */
object JsHandlerRegistry {
    @JvmField
    val handlers = ConcurrentHashMap<String, (JSONObject?) -> JSONObject?>()
    @JvmField
    val asyncHandlers = ConcurrentHashMap<String, (JSONObject?) -> Single<JSONObject>?>()

    /**
     * Register a handler for a given method name.
     */
    @JvmStatic
    fun registerHandler(method: String, handler: (JSONObject?) -> JSONObject?) {
        // Registering the same method name again replaces the earlier handler.
        handlers[method] = handler
    }
}
