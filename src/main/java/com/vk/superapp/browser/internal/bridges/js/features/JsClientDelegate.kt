/*
 * Serves a mini app's bridge calls for client data: a signed hash, e-mail, phone number, silent
 * token and user profiles. Every method first calls bridge.checkAccess and stops if it returns
 * false. E-mail and phone are handed to UI commands run on the main thread, and the silent token
 * goes to authDelegate. The hash and user calls make API requests and send results through
 * bridge.sendSuccess, or errors through sendClientError or sendThrowable. Each subscription is
 * bound to the host view via UiDisposables, and the bridge's holder supplies the app id,
 * analytics, commands and view.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.AppItem
import com.vk.superapp.api.internal.requests.app.GetAppSign
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.data.BDateVisibility
import com.vk.superapp.browser.internal.utils.UiDisposables
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import jsonutil.JsonUtils.optNullableNumber
import jsonutil.JsonUtils.optNullableString
import org.json.JSONException
import org.json.JSONObject

class JsClientDelegate(
    @JvmField val bridge: JsVkBrowserCoreBridge,
    @JvmField val authDelegate: JsAuthDelegate,
) {

    fun createHash(data: String?) {
        val type = JsApiMethodType.CREATE_HASH
        // Unlike the other methods, no analytics call is made here, and a denied check ends the
        // call before any parsing.
        if (!bridge.checkAccess(type, data)) return

        try {
            // Malformed JSON throws JSONException, which the catch below reports as
            // INVALID_PARAMS.
            val payload = JSONObject(data).optString("payload")
            val appId = bridge.holder?.getAppId()!!

            val request = GetAppSign("apps.getSecretHash")
            request.params.put("app_id", appId.toString())
            if (payload != null) {
                request.addParam("request_id", payload)
            }
            // singleOrError turns an empty stream, or one with several items, into an error for
            // the error consumer below.
            val single = request.toObservable(null).singleOrError()

            val observer = ConsumerSingleObserver<AppItem>(
                { response ->
                    bridge.sendSuccess(type, JSONObject()
                        .put("sign", response.name)
                        .put("ts", response.timestamp)
                        .apply {
                            // Optional fields are added only when they are non-null and non-empty,
                            // so the result always has sign and ts but may lack payload or
                            // edu_sign.
                            response.url?.takeIf(String::isNotEmpty)?.let { put("payload", it) }
                            response.description?.takeIf(String::isNotEmpty)?.let { put("edu_sign", it) }
                        })
                },
                { error ->
                    if (error is IllegalArgumentException) {
                        // Only IllegalArgumentException maps to INVALID_PARAMS; any other failure
                        // is forwarded as a throwable.
                        bridge.sendClientError(type, VkAppsErrors.Client.INVALID_PARAMS)
                    } else {
                        bridge.sendThrowable(type, error, null)
                    }
                }
            )
            single.subscribe(observer)
            UiDisposables.bindToHost(observer, bridge.holder?.getView())
        } catch (e: JSONException) {
            bridge.sendClientError(type, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun getEmail(data: String?) {
        // Analytics are recorded before the access check, so denied calls are counted as well.
        bridge.holder?.getAnalytics()?.onMethodCalled(JsApiMethodType.GET_EMAIL.fullName)
        if (!bridge.checkAccess(JsApiMethodType.GET_EMAIL, data)) return
        bridge.holder?.also {
            // The command is looked up through bridge.holder when the block runs, while the app id
            // comes from the holder captured when the call was made.
            ThreadUtils.runOnMainThread {
                bridge.holder?.getCommands()?.getCommand(VkUiCommand.EMAIL)
                ?.execute(it.getAppId().toString())
            }
        }
    }

    fun getPhoneNumber(data: String?) {
        bridge.holder?.getAnalytics()?.onMethodCalled(JsApiMethodType.GET_PHONE_NUMBER.fullName)
        if (!bridge.checkAccess(JsApiMethodType.GET_PHONE_NUMBER, data)) return
        bridge.holder?.also {
            ThreadUtils.runOnMainThread {
                bridge.holder?.getCommands()?.getCommand(VkUiCommand.PHONE)
                    ?.execute(it.getAppId().toString())
            }
        }
    }

    fun getSilentToken(data: String) {
        bridge.holder?.getAnalytics()?.onMethodCalled(JsApiMethodType.GET_SILENT_TOKEN.fullName)
        val type = JsApiMethodType.GET_SILENT_TOKEN
        if (!bridge.checkAccess(type, data)) return
        // The raw request string is passed on unparsed, with the same method type so the reply
        // matches the call.
        authDelegate.requestSilentToken(type, data)
    }

    fun getUserInfo(data: String?) {
        bridge.holder?.getAnalytics()?.onMethodCalled(JsApiMethodType.GET_USER_INFO.fullName)
        if (!bridge.checkAccess(JsApiMethodType.GET_USER_INFO, data)) return
        try {
            // Null data yields a null json, which leaves userIds empty and userIds2 null.
            val json = data?.let { JSONObject(data) }

            val userIds = json?.let { optNullableNumber("user_id", it) }?.let { listOf(it.toLong()) }.orEmpty()
            // Entries that are not numbers are dropped, so "1, x,3" gives [1, 3]; if none parse,
            // the result is null and userIds is used.
            val userIds2 = json?.let { optNullableString("user_ids", it) }
                ?.split(",")
                ?.mapNotNull { it.trim().toLongOrNull() }
                ?.takeIf { it.isNotEmpty() }

            val users = SuperappBridges.getApiBridge().users
            // Идентификатор приложения запрашивается, но в запрос не передаётся
            bridge.holder?.getAppId()

            // When both are present, the user_ids list takes priority over user_id.
            val disposable = users.getUsers(userIds2 ?: userIds).subscribe(
                { jsonResponse ->
                    val response = jsonResponse.optJSONArray("response")
                        ?: throw IllegalStateException("Response is empty")

                    for (index in 0 until response.length()) {
                        val user = response[index] as JSONObject
                        // optInt returns 0 when the field is missing, so that value decides the
                        // visibility.
                        val visibilityType = BDateVisibility.parseBDateVisibilityField(user.optInt("bdate_visibility"))
                        if (user.has("bdate")) {
                            if (visibilityType == BDateVisibility.HIDE) {
                                user.remove("bdate")
                            }
                            if (visibilityType == BDateVisibility.HIDE_YEAR) {
                                val bdate = user.getString("bdate")
                                // Turns "12.5.1990" into "12.5"; a date with fewer than three
                                // parts, such as "12.5", is kept as it is.
                                val bDateWithoutYear = bdate.split(".").let {
                                    if (it.size < 3) bdate else it.take(2).joinToString(".")
                                }
                                user.put("bdate", bDateWithoutYear)
                            }
                        }
                    }

                    when {
                        // Several users are wrapped under "result"; otherwise the first user
                        // object is sent on its own.
                        response.length() > 1 -> bridge.sendSuccess(
                            JsApiMethodType.GET_USER_INFO,
                            JSONObject().put("result", response)
                        )
                        else -> bridge.sendSuccess(
                            JsApiMethodType.GET_USER_INFO,
                            response[0] as JSONObject
                        )
                    }
                },
                { bridge.sendThrowable(JsApiMethodType.GET_USER_INFO, it, null) }
            )
            UiDisposables.bindToHost(disposable, bridge.holder?.getView())
        } catch (error: Exception) {
            // This catches only failures raised while the request is being set up; errors in the
            // callbacks above reach sendThrowable instead.
            bridge.sendClientError(
                JsApiMethodType.GET_USER_INFO,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.logError(error)
        }
    }
}
