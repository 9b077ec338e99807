/*
 * Handles a page's request to let a group message the user, taking the parameters either as typed
 * params in onBind or as raw JSON in handleRequest. Both paths store them in pendingParams and
 * then call sendAllowMessagesRequest. That method asks the messages API whether the requested
 * intents are already allowed. It replies with success if they are, fails with a background error
 * while the app is not in the foreground, and otherwise loads the group and shows a consent
 * dialog. Parsing and network failures reach the page as failed AllowMessagesFromGroup events.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.base.js.bridge.Responses
import com.vk.superapp.browser.internal.bridges.BridgeHelper
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.js.bridge.events.EventNames
import bridges.SuperappBridges
import app.util.CompatHelpers
import app.bridge.messages.AllowMessagesFailedError
import app.bridge.messages.GroupSubscribeParams
import app.bridge.messages.SubscribeResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor's groupId is kept apart from the group_id in each request, and the checks and
 * API calls use the request's value.
 */
internal class VkUiAllowMessagesFromGroupCommand(val groupId: Long) : WebCommand() {

    /**
     * Set by onBind or handleRequest before each request is sent, and read again when the group
     * info arrives, so a newer request replaces the intents the dialog shows.
     */
    var pendingParams: Params? = null

    /**
     * Sends success with an allowed flag of true and a fixed result name, then logs an "allow"
     * analytics event; each step is skipped when bridge or analytics is null.
     */
    fun sendAllowedResult() {
        bridge?.sendEventSuccess(
            EventNames.AllowMessagesFromGroup,
            SubscribeResponse(SubscribeResponse.SubscribeData(null, true), "VKWebAppAllowMessagesFromGroupResult")
        )
        analytics?.trackEvent("allow_messages_from_group", "allow")
    }

    override fun onBind(params: GroupSubscribeParams) {
        // Null intents become an empty list, while subscribe IDs are passed on as given and may be
        // null.
        val intents = params.intents.orEmpty()
        val actIntents = AppIntent.create(intents, params.subscribeIds)
        pendingParams = Params(params.groupId, actIntents, params.key)
        sendAllowMessagesRequest(params.groupId)
    }

    /**
     * Only group_id is required. A body without it, or malformed JSON such as a non-numeric
     * group_id or a non-integer subscribe_ids entry, fails with an invalid-params error.
     */
    override fun handleRequest(data: String) {
        try {
            val root = JSONObject(data)
            if (root.has("group_id")) {
                // When intents is absent or is not an array, an empty list is used.
                val intents = root.optJSONArray("intents")?.let { CompatHelpers.toStringList(it) }.orEmpty()
                val subscribeIds = root.optJSONArray("subscribe_ids")?.let { arr ->
                    List(arr.length()) { i -> arr.getInt(i) }
                }
                val groupId = root.getLong("group_id")
                val actIntents = AppIntent.create(intents, subscribeIds)
                val key = CompatHelpers.optStringIfPresent("key", root)
                pendingParams = Params(groupId, actIntents, key)
                sendAllowMessagesRequest(groupId)
            } else {
                bridge?.let { webBridge ->
                    webBridge.sendEventFailed(
                        EventNames.AllowMessagesFromGroup,
                        AllowMessagesFailedError(
                            BridgeHelper.createInvalidParamsError(EventNames.AllowMessagesFromGroup, webBridge)
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            bridge?.let { webBridge ->
                webBridge.sendEventFailed(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFailedError(
                        BridgeHelper.createInvalidParamsError(EventNames.AllowMessagesFromGroup, webBridge)
                    )
                )
            }
        }
    }

    fun sendAllowMessagesRequest(groupId: Long) {
        val authData = SuperappBridges.getAuthBridge().getAuthData()
        // Without stored params the method returns before sending anything to the page, so
        // pendingParams has to be set first.
        val params = pendingParams ?: return
        // Group IDs below 1, such as 0 or -5, get an invalid-params error before any network call.
        if (groupId < 1) {
            bridge?.let { webBridge ->
                webBridge.sendEventFailed(
                    EventNames.AllowMessagesFromGroup,
                    AllowMessagesFailedError(
                        BridgeHelper.createInvalidParamsError(EventNames.AllowMessagesFromGroup, webBridge)
                    )
                )
            }
            return
        }
        // If there is no router, the request stops here and the page gets no reply.
        val router = getRouter() ?: return
        router.add(
            SuperappBridges.getApiBridge().messages.isMessagesFromGroupAllowed(
                groupId,
                authData.userId,
                params.intents
            ).subscribe({ status ->
                val diff = status.isAllowed && (params.intents - status.intents).isEmpty()
                if (diff) {
                    sendAllowedResult()
                } else if (bridge != null && !SuperappBrowserCore.isForeground()) {
                    bridge?.let { webBridge ->
                        val requestId = webBridge.getRequestId(EventNames.AllowMessagesFromGroup)
                        webBridge.sendEventFailed(
                            EventNames.AllowMessagesFromGroup,
                            AllowMessagesFailedError(
                                Responses.ClientError(
                                    Responses.ClientError.ErrorData(
                                        type = Responses.ClientError.ErrorData.Type.REASON_ACTION_CANT_USE_IN_BACKGROUND
                                    ),
                                    requestId
                                )
                            )
                        )
                    }
                } else {
                    // The router is fetched again because this runs later, and if it is gone the
                    // page gets no reply. The dialog lists the current pendingParams intents that
                    // the server did not return, each starting as false.
                    val router = getRouter() ?: return@subscribe
                    router.add(
                        SuperappBridges.getApiBridge().groups.getGroupInfo(groupId).subscribe({ group ->
                            pendingParams?.let { currentParams ->
                                val intents = currentParams.intents
                                    .minus(status.intents)
                                    .associateWith { false }
                                (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showAllowMessagesDialog(
                                    group,
                                    intents,
                                    AllowMessagesIntentsCallback(this, group)
                                ) {
                                    // Each time the dialog's trailing lambda runs, it creates a
                                    // new AllowMessagesDenyCallback for this command.
                                    AllowMessagesDenyCallback(this).invoke()
                                }
                                // The "show" event is logged after the dialog call returns, and
                                // only when pendingParams was still set.
                                analytics?.trackEvent("allow_messages_from_group", "show")
                            }
                        }, { e: Throwable ->
                            bridge?.let { webBridge ->
                                webBridge.sendEventFailed(
                                    EventNames.AllowMessagesFromGroup,
                                    AllowMessagesFailedError(
                                        BridgeHelper.createErrorFromThrowable(EventNames.AllowMessagesFromGroup, webBridge, e)
                                    )
                                )
                            }
                        })
                    )
                }
            }, { e: Throwable ->
                bridge?.let { webBridge ->
                    webBridge.sendEventFailed(
                        EventNames.AllowMessagesFromGroup,
                        AllowMessagesFailedError(
                            BridgeHelper.createErrorFromThrowable(EventNames.AllowMessagesFromGroup, webBridge, e)
                        )
                    )
                }
            })
        )
    }

    /**
     * Holds one request's group, its intents resolved through AppIntent.create, and an optional
     * key.
     */
    data class Params(val groupId: Long, val intents: List<AppIntent>, val key: String?)
}
