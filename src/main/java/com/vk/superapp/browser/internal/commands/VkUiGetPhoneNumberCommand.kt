/*
 * Answers the web app's phone-number request. If PHONE is already granted, the number is fetched
 * from the account API right away. Otherwise a bridge plus background state leads to an
 * inactive-screen error. In every other case a bottom sheet is shown, and its allow, deny and
 * cancel listeners each receive this command. requestPhone reads requestId, which handleRequest
 * stores first, and passes success and failure to their own handlers.
 */
package com.vk.superapp.browser.internal.commands

import bridges.SuperappBridges
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.PermissionHandler
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Команда для получения номера телефона
 */
class VkUiGetPhoneNumberCommand(
    val fragment: androidx.fragment.app.Fragment
) : WebCommand() {

    var requestId: Long = 0

    override fun handleRequest(args: String?) {
        // Null args gives 0. A non-numeric string makes toLong throw.
        requestId = args?.toLong() ?: 0L
        // With no attached activity the method returns here, before the permission check. Nothing
        // is fetched or shown, and the web app gets no reply, even when PHONE is already granted.
        val context = fragment.activity ?: return
        val ph = permissionsHandler
        if (ph != null && (ph as PermissionHandler).grantedPermissions.contains(VkUiPermissionsHandler.Permissions.PHONE.key)) {
            requestPhone()
        } else {
            // With a null bridge this test fails, so the sheet is shown even in the background.
            if (bridge != null && !SuperappBrowserCore.isForeground()) {
                bridge?.sendError(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.INACTIVE_SCREEN)
            } else {
                // All four texts come from the activity's resources. The sheet is built and handed
                // to the router in this same branch.
                val phoneNumberData = WebAppBottomSheetData.Builder()
                    .setIcon(R.drawable.vk_icon_phone_outline_56)
                    .setTitle(context.getString(R.string.vk_apps_get_phone_title))
                    .setMessage(context.getString(R.string.vk_apps_get_phone_message))
                    .setPositiveButton(
                        context.getString(R.string.vk_apps_get_phone_allow),
                        PhoneRequestClickListener(this)
                    )
                    .setNegativeButton(
                        context.getString(R.string.vk_apps_get_phone_deny),
                        GetPhoneNumberDenyListener(this)
                    )
                    .setOnCancelListener(GetPhoneNumberCancelListener(this))
                (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showBottomSheet(phoneNumberData.build())
                // Logged only on the sheet path, after showBottomSheet returns.
                analytics?.trackEvent("get_phone_number", "show")
            }
        }
    }

    fun requestPhone() {
        // A null router skips the whole call, so neither handler ever runs.
        getRouter()?.add(
            SuperappBridges.getApiBridge().account
                .getPhoneNumber(requestId)
                .subscribe(
                    PhoneNumberSuccessHandler(this),
                    PhoneNumberFailureHandler(this)
                )
        )
    }

}
