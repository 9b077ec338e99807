/*
 * Handles SHOW_STORY_BOX requests from the web page. It parses a WebStoryBox from the JSON
 * parameters, wraps it with the holder's owner id, app id and request id into a StoryBoxRequest,
 * and hands that to the host view and the UI router bridge. On its first call it also subscribes
 * to JsApiResponse events from the JsApiRegistry stream, tied to the host view's disposables, and
 * handleEvents receives them.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import app.bridge.BridgeHostView
import com.vk.superapp.api.dto.story.WebStoryBox
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.addTo
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.browser.utils.JsApiResponse
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject
import storybox.StoryBoxRequest
import bridges.SuperappBridges

internal class JsStoryBoxBridgeDelegate(
    private val bridge: JsVkBrowserCoreBridge,
) {
    /**
     * Guards the registry subscription so each instance subscribes once, not once per call.
     */
    private var subscribed = false

    fun showStoryBox(params: String?) {
        val componentHolder = bridge.componentHolder ?: return

        // The subscription is made before the disabled and method-call checks, so it happens even
        // when the request is then rejected.
        if (!subscribed) {
            JsApiRegistry.getInstance()
                .getStream(JsApiResponse::class.java)
                .subscribe(this::handleEvents)
                .addTo(componentHolder.getView() as BridgeHostView)
            subscribed = true
        }

        val methodType = JsApiMethodType.SHOW_STORY_BOX
        if (bridge.isJsApiDisabled(methodType)) return
        if (!bridge.onJsMethodCall(methodType, params)) return

        if (params == null) {
            bridge.sendError(methodType, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }

        try {
            val jsonParams = JSONObject(params)
            val requestId = jsonParams.optString("request_id")
            val webStoryBox = WebStoryBox.parse(jsonParams)

            val storyBoxRequest = StoryBoxRequest(
                webStoryBox,
                componentHolder.getOwnerId(),
                componentHolder.getAppId(),
                requestId!!,
            )
            componentHolder.getView().showStoryBox(storyBoxRequest)
            SuperappBridges.getUiRouterBridge().onPrepareViewForStoryBox(storyBoxRequest)
            bridge.sendError(methodType, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        } catch (e: JSONException) {
            bridge.sendCallbackError(
                JsApiMethodType.SHOW_STORY_BOX,
                e,
                null,
            )
        }
    }

    // Story box events are currently ignored.
    @Suppress("UnusedParameter")
    private fun handleEvents(event: JsApiResponse) {
    }
}
