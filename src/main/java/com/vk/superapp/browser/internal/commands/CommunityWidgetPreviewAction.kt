/*
 * Serves as the success callback for the zipped widget-preview and group-info requests in
 * VkUiShowCommunityWidgetCommand. It holds the app and widget parameters taken from the request
 * and unpacks the incoming pair into the preview JSON text and the group name.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import web.group.WebGroupInfo
import org.json.JSONObject

internal class CommunityWidgetPreviewAction(
    private val appName: String,
    private val appIcon: String,
    private val appId: Long,
    private val groupId: Long,
    private val code: String,
    private val type: String
) : (Pair<JSONObject, WebGroupInfo>) -> Unit {
    override fun invoke(args: Pair<JSONObject, WebGroupInfo>) {
        val widgetPreviewData = args.first
        val groupInfo = args.second
        // Only the router and the preview values are resolved here; no box is shown.
        SuperappBridges.getUiRouterBridge()
        val data = widgetPreviewData.toString()
        val groupName = groupInfo.name
    }
}
