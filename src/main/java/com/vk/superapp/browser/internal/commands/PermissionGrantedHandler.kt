/*
 * Once the email permission check emits, asks the request to fetch the email.
 */
package com.vk.superapp.browser.internal.commands

internal class PermissionGrantedHandler(
    private val request: VkUiGetEmailCommand
) : (Boolean) -> Unit {

    /**
     * The emitted Boolean is not read, so any value triggers requestEmail.
     */
    override fun invoke(p1: Boolean) {
        request.requestEmail()
    }
}
