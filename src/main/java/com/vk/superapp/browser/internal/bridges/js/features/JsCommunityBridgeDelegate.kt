/*
 * Serves two JavaScript bridge calls about communities: reading short group info and joining a
 * group. getGroupInfo parses ids from the JSON params and fetches their short info through the API
 * bridge. It then runs the returned list through collectGrantedGroups, which asks the view for
 * consent on restricted groups before the kept list reaches a GroupInfoResultHandler. The
 * subscription is stored in the view's disposables. joinGroup passes the raw params unchanged to
 * the JOIN_GROUP UI command.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import web.group.WebGroupShortInfo
import jsonutil.JsonUtils.optNullableNumber
import jsonutil.JsonUtils.optNullableString
import org.json.JSONObject
import util.wrapAsList

internal class JsCommunityBridgeDelegate(
    val bridge: JsVkBrowserCoreBridge,
    private val authDelegate: JsAuthDelegate
) {

    fun getGroupInfo(params: String?) {
        // Null params return before analytics tracking, so nothing is tracked or sent back.
        params ?: return
        bridge.ref?.getAnalytics()?.trackMethodCall(JsApiMethodType.GET_GROUP_INFO.fullName)

        if (!bridge.validateBasic(JsApiMethodType.GET_GROUP_INFO, params)) return

        try {
            val jsonObject = JSONObject(params)

            // A numeric "group_id" such as 12.0 becomes the list [12]; when it is absent the list
            // is empty.
            val singleGid = optNullableNumber("group_id", jsonObject)
                ?.let { wrapAsList(it.toLong()) }
                .orEmpty()

            // For "5, x ,7" the ids are [5, 7]; if no entry parses to a number, takeIf yields
            // null, so the single id is used instead.
            val multipleGids = optNullableString("group_ids", jsonObject)
                ?.split(",")
                ?.mapNotNull { it.trim().toLongOrNull() }
                ?.takeIf { it.isNotEmpty() }

            // A non-empty "group_ids" list takes precedence over "group_id"
            val gids = multipleGids ?: singleGid

            // Both keys absent still issues a request with an empty id list. Each result list
            // starts the consent walk at index 0 with an empty accumulator.
            val disposable = SuperappBridges.getApiBridge().groups.getShortInfo(gids)
                .subscribe(
                    { groupShortInfoList ->
                        collectGrantedGroups(
                            0,
                            groupShortInfoList,
                            emptyList(),
                            GroupInfoResultHandler(groupShortInfoList, bridge, this)
                        )
                    },
                    { error ->
                        bridge.sendThrowable(JsApiMethodType.GET_GROUP_INFO, error, null)
                    }
                )
            // The disposable is only stored when a view is attached.
            bridge.ref?.getView()?.getDisposables()?.add(disposable)
        } catch (e: Exception) {
            // Covers failures while parsing or subscribing; request errors that arrive later go
            // through sendThrowable instead.
            bridge.sendClientError(
                JsApiMethodType.GET_GROUP_INFO,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.logThrowable(e)
        }
    }

    fun joinGroup(params: String) {
        bridge.ref?.getAnalytics()?.trackMethodCall(JsApiMethodType.JOIN_GROUP.fullName)
        if (!bridge.validateBasic(JsApiMethodType.JOIN_GROUP, params)) return

        // If no command is registered for JOIN_GROUP, the call does nothing.
        ThreadUtils.runOnUiThread {
            bridge.ref?.getCommandsController()?.getCommand(VkUiCommand.JOIN_GROUP)?.execute(params)
        }
    }

    // Walks the groups in order; groups with access type 2 need the user's consent,
    // and a refusal completes with an empty list.
    private fun collectGrantedGroups(
        index: Int,
        allGroups: List<WebGroupShortInfo>,
        acc: List<WebGroupShortInfo>,
        onComplete: (List<WebGroupShortInfo>) -> Unit
    ) {
        // An empty result list completes at once, since index 0 is greater than lastIndex -1.
        if (index > allGroups.lastIndex) {
            onComplete(acc)
            return
        }
        val group = allGroups[index]
        // The next group is only visited from inside the consent callback, so prompts appear one
        // at a time. With groups [A type 0, B type 2] and B refused, the result is empty even
        // though A was kept.
        if (group.accessType == 2) {
            bridge.ref?.getView()?.requestGroupAccess(group) { granted ->
                if (granted) {
                    // acc + group builds a new list, so the accumulator passed to earlier steps
                    // stays unchanged.
                    collectGrantedGroups(index + 1, allGroups, acc + group, onComplete)
                } else {
                    onComplete(emptyList())
                }
            }
        } else {
            collectGrantedGroups(index + 1, allGroups, acc + group, onComplete)
        }
    }
}
