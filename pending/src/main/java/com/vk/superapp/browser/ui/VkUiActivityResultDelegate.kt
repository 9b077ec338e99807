package com.vk.superapp.browser.ui

import bridges.SuperappBridges as SuperappBridgeHelper
import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames
import org.json.JSONException
import org.json.JSONObject
import app.bridge.messages.AddToCommunityFailedError
import app.bridge.messages.AddToCommunityResponse

internal class AddToCommunitySuccess(
    private val session: BrowserSession,
    private val groupId: Long
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The result carries only groupId, with null as the second field; a toast follows the
        // event.
        session.browserConfig.sendEventSuccess(EventNames.AddToCommunity, AddToCommunityResponse(AddToCommunityResponse.AddToCommunityData(groupId, null), "VKWebAppAddToCommunityResult"))
        (SuperappBridgeHelper.getUiRouterBridge() as StackSuperrappUiRouter).showToast(session.context.getString(2132083669))
    }
}

internal class AddToCommunityError(
    private val session: BrowserSession
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The throwable is turned into a client error with browserConfig as the reporter, then
        // wrapped in AddToCommunityFailedError.
        val clientError = BridgeHelper.toClientError(
            eventName = EventNames.AddToCommunity,
            errorReporter = session.browserConfig,
            throwable = error
        )

        session.browserConfig.sendEventError(
            eventName = EventNames.AddToCommunity,
            error = AddToCommunityFailedError(clientError)
        )
        (SuperappBridgeHelper.getUiRouterBridge() as StackSuperrappUiRouter).showToast(session.context.getString(2132083687))
    }
}
