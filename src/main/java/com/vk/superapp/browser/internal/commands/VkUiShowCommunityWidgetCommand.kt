/*
 * Handles the web app's request to preview a community widget. It parses the group, app and widget
 * fields from the JSON, then runs the widget-preview and group-info API calls together and hands
 * both results to CommunityWidgetPreviewAction. The subscription is passed to the router's add.
 * Parse failures and API errors are reported to the bridge under
 * SHOW_COMMUNITY_WIDGET_PREVIEW_BOX.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import io.reactivex.rxjava3.core.Observable
import org.json.JSONException
import org.json.JSONObject

class VkUiShowCommunityWidgetCommand : WebCommand() {
    override fun handleRequest(data: String) {
        try {
            // A missing field or a wrong type throws JSONException, which is reported as
            // INVALID_PARAMS below.
            val jsonData = JSONObject(data)
            val groupId = jsonData.getLong("group_id")
            val widgetType = jsonData.getString("type")
            val widgetCode = jsonData.getString("code")
            val appId = jsonData.getLong("app_id")
            val appName = jsonData.getString("app_name")
            val appIcon = jsonData.getString("app_icon")

            // If getRouter() returns null, the argument is never evaluated, so neither request is
            // subscribed and no reply is sent. zip waits for one emission from each source, and a
            // failure in either goes to the error callback.
            getRouter()?.add(
                Observable.zip(
                    SuperappBridges.getApiBridge().app.getWidgetPreview(
                        groupId = groupId,
                        appId = appId,
                        widgetCode = widgetCode,
                        widgetType = widgetType
                    ),
                    SuperappBridges.getApiBridge().groups.getGroupInfo(groupId),
                ) { widgetPreviewData, groupInfo ->
                    widgetPreviewData to groupInfo
                }.subscribe(
                    CommunityWidgetPreviewAction(
                        appName,
                        appIcon,
                        appId,
                        groupId,
                        widgetCode,
                        widgetType
                    ),
                    { throwable ->
                        val errorMessage = (throwable as? ApiException)?.errorMsg
                        // API errors with codes 15, 30, 203, 200 or 201 become ACCESS_DENIED. Code
                        // 100 or a non-API failure such as a network error becomes INVALID_PARAMS.
                        // Only an ApiException supplies a message.
                        val errorType = if (throwable is ApiException &&
                            throwable.errorCode in listOf(15, 30, 203, 200, 201)
                        ) {
                            VkAppsErrors.Client.ACCESS_DENIED
                        } else {
                            VkAppsErrors.Client.INVALID_PARAMS
                        }
                        bridge?.report(
                            JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                            errorType,
                            errorMessage
                        )
                    }
                )
            )
        } catch (ex: JSONException) {
            // This report carries no message, unlike the API error path.
            bridge?.report(
                JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }
}
