/*
 * Turns the groups the user confirmed into the GET_GROUP_INFO reply. The requested groups decide
 * whether an empty confirmation means refusal, in which case USER_DENIED goes through the
 * constructor's bridge. Otherwise each confirmed group becomes a JSON object, and the reply is
 * sent through the delegate's bridge.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import app.client.connection.Checks
import org.json.JSONObject
import web.group.WebGroupShortInfo

internal class GroupInfoResultHandler(
    private val groups: List<WebGroupShortInfo>,
    private val bridge: JsVkBrowserCoreBridge,
    private val delegate: JsCommunityBridgeDelegate
) :
    Function1<List<WebGroupShortInfo>, Unit> {
    override fun invoke(confirmedGroups: List<WebGroupShortInfo>) {
        // Groups with is_closed == 2 are only returned after the user confirmed them
        if (groups.any { it.isClosed == 2 } && confirmedGroups.isEmpty()) {
            bridge.reportInternalMethodError(
                JsApiMethodType.GET_GROUP_INFO,
                VkAppsErrors.Client.USER_DENIED
            )
        } else {
            val coreBridge = delegate.bridge
            val groupsJson = confirmedGroups.map { group ->
                val presenter = delegate.bridge.presenter
                // Membership is only reported for the group that owns the app
                val withMembership = presenter != null && -group.group.id == presenter.requireApp().ownerId
                JSONObject().apply {
                    put("id", group.group.id)
                    put("name", group.group.name)
                    put("screen_name", group.screenName)
                    put("is_closed", group.isClosed)
                    put("type", group.type)
                    put("description", group.description)
                    put("members_count", group.membersCount)
                    if (withMembership) {
                        put("is_member", group.isMember)
                    }
                    // One key per image width, so an image of width 50 becomes photo_50.
                    for (image in group.photo.images) {
                        put("photo_${image.width}", image.url)
                    }
                }
            }
            // One group is sent as the bare object; zero or several are wrapped as an array under
            // result.
            val response = if (groupsJson.size != 1) {
                JSONObject().put("result", Checks.toJsonArray(groupsJson))
            } else {
                groupsJson[0]
            }
            coreBridge.sendInternalSuccess(
                JsApiMethodType.GET_GROUP_INFO,
                response,
            )
        }
    }
}
