/*
 * Answers the web app's email request. If EMAIL is already among the granted permissions, the
 * email is fetched straight away. Otherwise the command sends an inactive-screen error when it
 * runs in the background, or shows a permission dialog whose callback gets this command.
 * requestEmail reads requestId, so handleRequest stores the id before any call to it.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors

class VkUiGetEmailCommand : WebCommand() {

    var requestId: Long = 0

    override fun handleRequest(args: String?) {
        // Null args gives 0. A non-numeric string makes toLong throw before anything else runs.
        requestId = args?.toLong() ?: 0L
        val ph = permissionsHandler
        if (ph != null && (ph as PermissionHandler).grantedPermissions.contains(VkUiPermissionsHandler.Permissions.EMAIL.key)) {
            requestEmail()
        } else {
            // The error goes out only when a bridge exists. With a null bridge the dialog is shown
            // even in the background.
            if (bridge != null && !SuperappBrowserCore.isForeground()) {
                bridge?.sendError(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.INACTIVE_SCREEN)
            } else {
                (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>)
                    .requestPermission(SuperappUiRouterBridge.Permission.Email, RequestEmailDialogCallback(this))
                analytics?.trackEvent("get_email", "show")
            }
        }
    }

    fun requestEmail() {
        // Without a router the account call is never subscribed, so no handler runs.
        getRouter()?.add(
            SuperappBridges.getApiBridge().account
                .getEmail(requestId)
                .subscribe(GetEmailResultHandler(this)) {
                    GetEmailErrorHandler(this).invoke(it)
                }
        )
    }

}
