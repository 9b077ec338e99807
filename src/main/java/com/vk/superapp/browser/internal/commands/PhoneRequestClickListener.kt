/*
 * Handles the allow button of the phone-number bottom sheet. It asks the permissions handler for
 * the PHONE permission, then requests the phone number on success or reports the error to the
 * bridge.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class PhoneRequestClickListener(
    private val command: VkUiGetPhoneNumberCommand
) : WebAppBottomSheetData.ClickListener {
    override fun onClick() {
        // Without a permissions handler the click does nothing, and no analytics event is logged.
        val handler = command.permissionsHandler ?: return
        val observable = handler.checkPermission(
            VkUiPermissionsHandler.Permissions.PHONE
        )
        command.router?.add(
            observable.subscribe(
                { command.requestPhone() },
                { command.bridge?.sendThrowable(JsApiMethodType.GET_PHONE_NUMBER, it, null) }
            )
        )
        // Logged as soon as the check is subscribed, before the permission result arrives.
        command.analytics?.logEvent("get_phone_number", "allow")
    }
}
