package com.vk.superapp.browser.internal.commands

/**
 * The page's QR scanner for the app [requestId]: [openScanner] opens the scanner screen over the
 * router's screen, for a result when [isForResult]. Nothing registers it: the scanner screen
 * (com.vk.camera.SCAN_QR) and the reading of its result exist nowhere.
 */
class VkUiOpenQRCommand(val requestId: Long, val isForResult: Boolean) {
    fun openScanner() = OpenQrScannerAction(this).invoke()
}
