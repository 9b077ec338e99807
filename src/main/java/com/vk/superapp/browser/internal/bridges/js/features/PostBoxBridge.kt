/*
 * Handles two JavaScript-callable methods that open post boxes from a web app. Each one first logs
 * its method name to the listener's analytics tracker, then returns early if the bridge rejects
 * the request. VKWebAppShowNewPostBox reads its fields with defaults and ends by reporting
 * UNSUPPORTED_PLATFORM, or passes a thrown error to bridge.handleError. VKWebAppShowWallPostBox
 * cleans and completes the parameters and caps photo uploads; when a listener is set, it then
 * encodes them and reports UNSUPPORTED_PLATFORM.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.webkit.JavascriptInterface
import bridges.SuperappBridges
import app.bridge.BridgeComponentHolder
import app.nav.UploadAttachmentsPostParams
import app.util.CompatHelpers
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.BridgeProvider
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import kotlin.math.max
import org.json.JSONObject

/**
 * Handles the post box JS methods.
 */
class PostBoxBridge(
    var listener: BridgeComponentHolder?,
    private val bridge: JsVkBrowserCoreBridge,
) {
    @JavascriptInterface
    fun VKWebAppShowNewPostBox(json: String?) {
        val buttonShown = listener
        if (buttonShown != null) {
            val tracker = buttonShown.getAnalyticsTracker()
            if (tracker != null) {
                tracker.track(JsApiMethodType.SHOW_NEW_POST_BOX.fullName)
            }
        }

        if (!bridge.isRequestValid(JsApiMethodType.SHOW_NEW_POST_BOX, json)) return

        try {
            // A null json becomes an empty string, which JSONObject rejects with an exception that
            // the catch block hands to bridge.handleError.
            val jsonFromString = JSONObject(json ?: "")
            // The opt getters return defaults for absent keys, 0 for numbers and an empty string
            // for strings, so missing ids become UserId(0).
            val userId = UserId(jsonFromString.optLong("owner_id"))
            val changerId = UserId(jsonFromString.optLong("author_id"))
            val prTextLiveId = jsonFromString.optInt("textlive_id")
            val allowedAttachments = jsonFromString.optString("allowed_attachments")
            val character_limit = jsonFromString.optInt("character_limit")
            val prSituationalSuggest = jsonFromString.optInt("situational_suggest_id")
            val post = jsonFromString.optString("post")

            if (post.isEmpty()) {
                SuperappBridges.getUiRouterBridge()
            } else {
                SuperappBridges.getUiRouterBridge()
            }
            BridgeErrorReporters.BridgeErrorReporter.report(bridge,
                    JsApiMethodType.SHOW_NEW_POST_BOX,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
        } catch (e: Throwable) {
            bridge.handleError(JsApiMethodType.SHOW_NEW_POST_BOX, e, null)
        }
    }

    @JavascriptInterface
    fun VKWebAppShowWallPostBox(json: String?) {
        listener?.getAnalyticsTracker()?.track(JsApiMethodType.SHOW_WALL_POST_BOX.fullName)

        if (!bridge.isRequestValid(JsApiMethodType.SHOW_WALL_POST_BOX, json)) return

        try {
            val response = JSONObject()
            val params = JSONObject(json)

            // request_id is removed first, so a request that carries only request_id counts as
            // having no parameters and gets MISSING_PARAMS.
            params.remove("request_id")
            if (!params.keys().hasNext()) {
                BridgeErrorReporters.BridgeErrorReporter.report(bridge, JsApiMethodType.SHOW_WALL_POST_BOX, VkAppsErrors.Client.MISSING_PARAMS)
                return
            }

            // A missing owner_id defaults to the ownerId of the account obtained from the auth
            // bridge.
            if (!params.has("owner_id")) {
                params.put("owner_id", BridgeProvider.AccountsHolder.getAccount(SuperappBridges.getAuthBridge()).ownerId)
            }

            if (params.has("upload_attachments")) {
                val currentAttachments = CompatHelpers.optStringIfPresent("attachments", params)
                // Existing attachments are counted by splitting on commas, and a null result
                // counts as 0. Example: "a,b,c" gives 3, which leaves 10 - 3 = 7 upload slots; max
                // keeps the result at zero or above.
                val currentCount = currentAttachments?.split(",")?.size ?: 0
                val remainingSlots = max(0, 10 - currentCount)

                // With no slots left, the upload list is dropped entirely rather than sent empty.
                if (remainingSlots == 0) {
                    params.remove("upload_attachments")
                } else {
                    val jsonArray = params.getJSONArray("upload_attachments")
                    // Each entry must have type and link strings, or getString throws and the
                    // request ends in INVALID_PARAMS. Only photo entries are kept, up to
                    // remainingSlots; for example, 3 photos with 7 free slots keep all 3.
                    val attachmentsList = List(jsonArray.length()) { i ->
                        val obj = jsonArray.getJSONObject(i)
                        UploadAttachmentsPostParams(
                            type = obj.getString("type"),
                            link = obj.getString("link")
                        )
                    }.filter { it.type == "photo" }.take(remainingSlots)

                    // Entries are rewritten with the link stored under the key url, and
                    // upload_attachments_size records how many entries were kept.
                    val jsonAttachments = attachmentsList.map { attachment ->
                        JSONObject().apply {
                            put("type", attachment.type)
                            put("url", attachment.link)
                        }
                    }
                    params.put("upload_attachments", jsonAttachments)
                    params.put("upload_attachments_size", attachmentsList.size)
                }
            }

            response.put("params", params)

            // Without a listener, nothing further happens and neither a response nor an error is
            // sent.
            listener?.let { callback ->
                val url = callback.encodeParams(response).replace("&", "?")
                SuperappBridges.getUiRouterBridge()
                val startTime = callback.getElapsedTime()
                callback.isSecure()
                BridgeErrorReporters.BridgeErrorReporter.report(bridge, JsApiMethodType.SHOW_WALL_POST_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            }
        } catch (e: Throwable) {
            // Any failure above, including bad JSON or a malformed upload entry, is reported as
            // INVALID_PARAMS instead of going through bridge.handleError.
            BridgeErrorReporters.BridgeErrorReporter.report(bridge, JsApiMethodType.SHOW_WALL_POST_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }
}
