/*
 * Serves survey requests from the web page through the API bridge's survey service, keyed by the
 * holder's app id as an Int. declineSurvey stores a decline and answers with a success carrying
 * the result. loadSurveyData fetches survey data and delivers it as a SURVEY event on the view
 * rather than as a method reply. Both subscriptions are added to the host view's disposables, and
 * a missing component holder produces a generic error.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeComponentHolder
import app.bridge.BridgeHostView
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.addTo
import org.json.JSONException
import org.json.JSONObject
import bridges.SuperappBridges

internal class JsSurveyDelegate(
    private var componentHolder: BridgeComponentHolder?,
    val bridge: JsVkBrowserCoreBridge,
) {
    fun declineSurvey(params: String?) {
        val method = JsApiMethodType.SURVEY_DECLINE
        if (!bridge.onJsMethodCall(method, params)) return
        // Copies the mutable property into a local so the null check and every later use see the
        // same holder.
        val componentHolder = componentHolder

        // The stored decline, or its failure, is reported back to the caller. With no holder, a
        // generic error is sent instead.
        componentHolder?.let {
            SuperappBridges.getApiBridge().survey.storeSurveyDecline(it.getAppId().toInt())
                .subscribe(
                    { result -> bridge.sendSuccess(method, JSONObject().put("result", result)) },
                    { error -> bridge.sendCallbackError(method, error, null) })
                .addTo(it.getView() as BridgeHostView)
        } ?: bridge.sendGenericError(method)
    }

    /**
     * Only parsing params can throw the declared JSONException, which propagates to the caller;
     * null params leave testMode null.
     */
    @Throws(JSONException::class)
    fun loadSurveyData(params: String?, preload: Boolean, method: JsApiMethodType) {
        val componentHolder = componentHolder
        if (componentHolder == null) {
            bridge.sendGenericError(method)
            return
        }

        val jsonParams = params?.let { JSONObject(it) }
        val isTestMode = jsonParams?.optBoolean("test_mode", false)
        SuperappBridges.getApiBridge()
            .survey
            .surveyGetSurveyData(
                appId = componentHolder.getAppId().toInt(),
                requestId = bridge.getRequestId(method),
                preload = preload,
                testMode = isTestMode,
            )
            .subscribe(
                { surveyData ->
                    componentHolder.getView().sendEvent(JsApiEvent.SURVEY, surveyData)
                },
                { error ->
                    bridge.sendCallbackError(method, error, null)
                },
            ).addTo(componentHolder.getView() as BridgeHostView)
    }
}
