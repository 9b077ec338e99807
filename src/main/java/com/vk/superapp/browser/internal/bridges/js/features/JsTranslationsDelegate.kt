/*
 * Implements the TRANSLATE method. The "texts" argument, either a JSON array or a comma-separated
 * string, becomes a list of strings that the settings store translates into
 * "translation_language". The reply carries the translated texts and source_lang, and the
 * subscription is added to the view's disposables when a holder and view exist.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import jsonutils.toStringList
import listutils.toJsonArray
import org.json.JSONArray
import org.json.JSONObject
import bridges.SuperappBridges

internal class JsTranslationsDelegate(
    private val bridge: JsVkBrowserBridge,
) {
    /**
     * Always evaluates to false, so the reply is never wrapped in a "result" object.
     */
    private val shouldAddOldBehaviour: Lazy<Boolean> = lazy {
        false
    }

    fun translate(args: String?) {
        // The null check runs before onJsMethodCall, so a missing argument is reported without the
        // bridge seeing the call.
        if (args == null) {
            bridge.sendError(JsApiMethodType.TRANSLATE, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }

        val method = JsApiMethodType.TRANSLATE
        if (!bridge.onJsMethodCall(method, args)) return

        try {
            val jsonArgs = JSONObject(args)
            val texts = jsonArgs["texts"]
            val textList = when (texts) {
                is JSONArray -> texts.toStringList()
                is String -> texts.split(",").filter { it.isNotEmpty() }
                else -> {
                    bridge.sendError(
                        method, VkAppsErrors.Client.INVALID_PARAMS,
                    )
                    return
                }
            }
            SuperappBridges.getApiBridge()
                .settingsStore
                .translate(textList, jsonArgs.getString("translation_language"))
                .subscribe(
                    {
                        val result = it.texts?.toJsonArray()
                        val jsonResult = JSONObject()
                            .put("texts", result)
                            .put("source_lang", it.sourceLang)
                        // The old response format wraps the result into a "result" object
                        val response = if (shouldAddOldBehaviour.value) {
                            JSONObject().put("result", jsonResult)
                        } else {
                            jsonResult
                        }
                        bridge.sendResult(
                            method,
                            response,
                        )
                    },
                    {
                        bridge.sendCallbackError(method, it, null)
                    },
                )
                .also { bridge.componentHolder?.getView()?.getDisposables()?.add(it) }
        } catch (ex: Exception) {
            bridge.sendError(
                JsApiMethodType.TRANSLATE,
                VkAppsErrors.Client.INVALID_PARAMS,
            )
            WebLogger.logThrowable(ex)
        }
    }
}
