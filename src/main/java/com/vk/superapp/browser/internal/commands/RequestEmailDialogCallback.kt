/*
 * Handles the user's answer to the email-sharing bottom sheet. Allowing checks the EMAIL
 * permission and subscribes PermissionGrantedHandler and PermissionErrorHandler, so a grant leads
 * to requestEmail and a failure to a GET_EMAIL error. Denying or dismissing sends USER_DENIED to
 * the web side. Each outcome is also recorded as a get_email analytics action.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.core.errors.VkAppsErrors

internal class RequestEmailDialogCallback(
    private val request: VkUiGetEmailCommand
) : WebAppBottomSheetData.DialogCallback {

    override fun onPositive() {
        // When permissionsHandler is null, nothing happens: no reply reaches the web side and no
        // action is tracked. The handler is cast to PermissionHandler, so any other implementation
        // throws ClassCastException.
        request.permissionsHandler?.let { handler ->
            val emailPermission = (handler as PermissionHandler).checkPermission(VkUiPermissionsHandler.Permissions.EMAIL)
            // The subscription is only made when there is a container to hold it
            request.router?.add(emailPermission.subscribe(PermissionGrantedHandler(request),
                PermissionErrorHandler(request)))
            request.analytics?.trackAction("get_email", "allow")
        }
    }

    override fun onNegative() {
        request.bridge?.sendClientError(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
        request.analytics?.trackAction("get_email", "deny")
    }

    /**
     * Dismissing the sheet is treated the same as a denial.
     */
    override fun onCancel() {
        request.bridge?.sendClientError(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
        request.analytics?.trackAction("get_email", "deny")
    }
}
