/*
 * Answers the page's request box (SHOW_REQUEST_BOX) dialog for one recipient. Confirming sends the
 * app's request through apps.sendRequest while a progress indicator shows, and the page then hears
 * success or the API error. Cancelling, or dismissing before any answer, sends the page
 * USER_DENIED.
 */
package com.vk.superapp.browser.ui

import android.text.TextUtils
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.SendAppRequests
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.extensions.withProgress
import org.json.JSONObject
import profile.AppProfile

class ShowRequestDialogCallback(
    val view: VkBrowserView,
    val application: WebApiApplication,
    val recipient: AppProfile,
    val message: String,
    val requestKey: String
) : SuperappUiRouterBridge.DialogCallback {

    // set once the user confirmed or cancelled, so dismissing does not report a second result
    var isHandled = false

    override fun onConfirm() {
        isHandled = true
        val request = SendAppRequests("apps.sendRequest")
        val params = request.params
        params["app_id"] = application.id.toString()
        params["user_id"] = recipient.userId.toString()
        // The optional parameters are added only when non-empty. For example, an empty message
        // with key "k" sends app_id, user_id, key and type, but no text.
        if (!TextUtils.isEmpty(message)) {
            request.addParam("text", message)
        }
        if (!TextUtils.isEmpty(requestKey)) {
            request.addParam("key", requestKey)
        }
        request.addParam("type", "request")
        val observable = request.toObservable(null).withProgress(view.context)
        view.disposables.add(
            observable.subscribe(
                {
                    // The page gets only {"success": true}, with no data from the response.
                    val result = JSONObject().put("success", true)
                    view.browser.sendSuccess(JsApiMethodType.SHOW_REQUEST_BOX, null, result)
                },
                { error ->
                    view.browser.sendError(
                        JsApiMethodType.SHOW_REQUEST_BOX,
                        VkAppsErrors.fromThrowable(error, null, null)
                    )
                }
            )
        )
    }

    override fun onCancel() {
        isHandled = true
        view.browser.sendClientError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED, null)
    }

    /**
     * Closing the dialog without confirming or cancelling counts as the user refusing.
     */
    override fun onDismiss() {
        if (!isHandled) {
            view.browser.sendClientError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED, null)
        }
    }
}
