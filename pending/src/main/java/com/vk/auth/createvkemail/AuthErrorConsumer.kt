/*
 * Routes a value by kind: kinds 0 to 10 treat payload as a one-argument function and call it with
 * the value. Any other kind treats the value as a failure, logs it through WebLogger and reports
 * it to the web page for GET_AUTH_TOKEN through a JsAndroidBridge.
 */
package com.vk.auth.createvkemail

import auth.AuthException
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsAndroidBridge
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import functions.Consumer

class AuthErrorConsumer(
    val kind: Int,
    val payload: Any
) : Consumer<Any?> {

    override fun accept(e: Any?) {
        when (kind) {
            7 -> {
                VkFriendsPickerActivity.Companion
                (payload as (Any?) -> Unit)(e)
            }
            9 -> {
                VkBrowserActivity.Companion
                (payload as (Any?) -> Unit)(e)
            }
            0, 1, 2, 3, 4, 5, 6, 8, 10 -> {
                (payload as (Any?) -> Unit)(e)
            }
            else -> {
                // Both casts throw ClassCastException if this branch gets anything other than a
                // Throwable and a JsAndroidBridge.
                val error = e as Throwable
                val bridge = payload as JsAndroidBridge
                val exception = error.cause
                // Only the cause is checked, so the AuthException's error, reason and description
                // reach the page only when it is wrapped one level deep; anything else is sent as
                // unknown_error with empty reason and description.
                if (exception is AuthException) {
                    val error = exception.error
                    val description = exception.errorDescription
                    val msg = "auth error: ${exception.errorReason} $error $description ${exception.details}"
                    WebLogger.logError(msg)
                    bridge.sendError(JsApiMethodType.GET_AUTH_TOKEN, VkAppsErrors.createError(error, exception.errorReason, description))
                } else {
                    val msg = "auth error: $error"
                    WebLogger.logError(msg)
                    bridge.sendError(JsApiMethodType.GET_AUTH_TOKEN, VkAppsErrors.createError("unknown_error", "", ""))
                }
            }
        }
    }
}
