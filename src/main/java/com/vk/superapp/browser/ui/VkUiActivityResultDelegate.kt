/*
 * Callbacks that turn the outcome of an invite or add-to-community action into answers to the mini
 * app's page through its core bridge. The success callbacks report success whatever flag they get,
 * and add-to-community also shows a toast through the UI router. The error callbacks map the
 * throwable to a client error. The invite one maps by API error code and attaches the unsent ids.
 * The add-to-community one goes through BridgeHelper and adds an error toast.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import bridges.SuperappBridges
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject
import app.bridge.messages.AddToCommunityFailedError
import app.bridge.messages.AddToCommunityResponse
import games.my.cloud.R

internal class InviteSuccess(
    private val bridge: JsVkBrowserCoreBridge
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The page hears success true as the result of SHOW_INVITE_BOX, with no request id.
        val result = JSONObject().put("success", true)
        bridge.sendSuccess(JsApiMethodType.SHOW_INVITE_BOX, null, result)
    }
}

internal class InviteError(
    private val nonSentIds: List<Long>,
    private val bridge: JsVkBrowserCoreBridge
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The ids of invitees who were not reached go with the error under nonSentIds.
        val data = "nonSentIds" to nonSentIds.toTypedArray()
        bridge.sendClientError(
            JsApiMethodType.SHOW_INVITE_BOX,
            when {
                // An ApiException with code 24 becomes USER_DENIED, and one with -1 becomes
                // CONNECTION_LOST. Any other API code, or any failure that is not a JSONException,
                // becomes UNKNOWN_ERROR.
                error is ApiException && error.code == -1 -> VkAppsErrors.Client.CONNECTION_LOST
                error is ApiException && error.code == 24 -> VkAppsErrors.Client.USER_DENIED
                error is JSONException -> VkAppsErrors.Client.INVALID_PARAMS
                else -> VkAppsErrors.Client.UNKNOWN_ERROR
            },
            data
        )
    }
}

internal class AddToCommunitySuccess(
    private val bridge: JsVkBrowserCoreBridge,
    private val context: Context,
    private val groupId: Long
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The page gets the AddToCommunity event carrying the group id before the user sees the
        // success toast.
        bridge.sendEventSuccess(EventNames.AddToCommunity, AddToCommunityResponse(AddToCommunityResponse.AddToCommunityData(groupId, null), "VKWebAppAddToCommunityResult"))
        (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showToast(context.getString(R.string.vk_apps_added_to_community))
    }
}

internal class AddToCommunityError(
    private val bridge: JsVkBrowserCoreBridge,
    private val context: Context
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The throwable is turned into a client error with the bridge as the reporter, then
        // wrapped in AddToCommunityFailedError.
        val clientError = BridgeHelper.createErrorFromThrowable(EventNames.AddToCommunity, bridge, error)

        // The page hears the failure first, then the user sees an error toast.
        bridge.sendEventFailed(EventNames.AddToCommunity, AddToCommunityFailedError(clientError))
        (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showToast(context.getString(R.string.vk_apps_add_to_community_error))
    }
}
