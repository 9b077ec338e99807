/*
 * Runs once permissions are granted for the QR command; it ignores the granted list and opens the
 * scanner.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.utils.VkUiPermissionGranted

internal class OpenQrPermissionHandler(
    private val command: VkUiOpenQRCommand
) : (List<VkUiPermissionGranted.Permission>) -> Unit {
    override fun invoke(it: List<VkUiPermissionGranted.Permission>) =
        command.openScanner()
}
