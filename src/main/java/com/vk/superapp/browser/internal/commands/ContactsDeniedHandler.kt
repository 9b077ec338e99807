/*
 * Reports a user-denied client error for the open-contacts method when a contacts request is
 * refused.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class ContactsDeniedHandler(private val owner: VkUiContactsCommand) : (List<String?>) -> Unit {
    /**
     * The denied entries are not inspected, so every call reports the same error.
     */
    override fun invoke(denied: List<String?>) {
        val bridge = owner.bridge ?: return
        bridge.reportError(
            JsApiMethodType.OPEN_CONTACTS, VkAppsErrors.Client.USER_DENIED
        )
    }
}
