/*
 * Handles the JOIN_GROUP web request by validating group_id, then checking the current user's
 * membership through the API bridge. Depending on the result it reports success, shows a join
 * dialog or returns an error. handleRequest only parses and validates, while joinGroup runs the
 * network chain and adds each subscription to the router. Replies go through bridge, and every
 * reply is skipped when bridge is null.
 */
package com.vk.superapp.browser.internal.commands

import bridges.superappAccountBridge
import bridges.superappApiBridge
import bridges.superappUiRouterBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class VkUiJoinGroupCommand : WebCommand() {
    override fun handleRequest(request: String?) {
        try {
            val jo = JSONObject(request)

            // A missing group_id gives MISSING_PARAMS. A present but non-numeric value makes
            // getLong throw, and the catch turns that into INVALID_PARAMS.
            if (jo.has("group_id")) {
                val groupId = jo.getLong("group_id")

                // Ids must be positive: 0 or -5 return INVALID_PARAMS without any API call.
                if (groupId <= 0L) {
                    bridge?.sendError(
                        JsApiMethodType.JOIN_GROUP,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                    return
                }

                joinGroup(groupId, request)
            } else {
                bridge?.sendError(
                    JsApiMethodType.JOIN_GROUP,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
            }
        } catch (e: JSONException) {
            bridge?.sendError(
                JsApiMethodType.JOIN_GROUP,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    fun joinGroup(groupId: Long, request: String?) {
        val authData = superappAccountBridge.getAuthData()
        getRouter()?.add(
            superappApiBridge.groups.checkMembership(
                groupId,
                authData.userId.value
            ).subscribe(
                { success ->
                    if (success) {
                        JSONObject().apply {
                            put("result", true)
                        }.let {
                            bridge?.sendSuccess(
                                JsApiMethodType.JOIN_GROUP,
                                bridge?.getCallbackId(request),
                                it
                            )
                        }
                    } else {
                        // Otherwise group info is fetched. A positive count answers
                        // INVALID_PARAMS. Only a count of 0 or less opens the join dialog, whose
                        // listener receives this command, the group info and the request.
                        getRouter()?.add(
                            superappApiBridge.groups.getGroupInfo(groupId).subscribe(
                                { groupInfo ->
                                    if (groupInfo.count > 0) {
                                        bridge?.sendError(
                                            JsApiMethodType.JOIN_GROUP,
                                            VkAppsErrors.Client.INVALID_PARAMS
                                        )
                                    } else {
                                        superappUiRouterBridge.showDialog(
                                            SuperappUiRouterBridge.DialogRequest.JoinGroupParams(groupInfo),
                                            JoinGroupListener(
                                                this,
                                                groupInfo,
                                                request
                                            )
                                        )
                                        analytics?.logEvent("join_group", "show")
                                    }
                                },
                                {
                                    // Errors from the group-info call are sent with a null
                                    // callback id, unlike errors from the membership check.
                                    bridge?.sendThrowable(JsApiMethodType.JOIN_GROUP, it, null)
                                }
                            )
                        )
                    }
                },
                {
                    // An ApiException with code 15 from the membership check is answered as
                    // INVALID_PARAMS. Any other error is sent with the request's callback id.
                    if (it is com.vk.api.sdk.exceptions.ApiException && it.code == 15) {
                        bridge?.sendError(
                            JsApiMethodType.JOIN_GROUP,
                            VkAppsErrors.Client.INVALID_PARAMS
                        )
                    } else {
                        bridge?.sendThrowable(
                            JsApiMethodType.JOIN_GROUP,
                            it,
                            bridge?.getCallbackId(request)
                        )
                    }
                }
            )
        )
    }
}
