/*
 * Posts a camera-permission-granted event for the command's request. It then launches the QR scan
 * intent from the router's current fragment. The request code is 1000 when the command wants a
 * result and 1001 otherwise.
 */
package com.vk.superapp.browser.internal.commands

import android.content.Intent
import bridges.SuperappBridges
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.browser.utils.VkUiPermissionGranted
import util.wrapAsList

internal class OpenQrScannerAction(
    private val command: VkUiOpenQRCommand
) : () -> Unit {
    override fun invoke() {
        JsApiRegistry.post(VkUiPermissionGranted(command.requestId, wrapAsList(VkUiPermissionGranted.Permission.CAMERA.permissionName)))
        val router = (SuperappBridges.getUiRouterBridge() as BaseBrowserSuperrappUiRouter)
        // For example, isForResult true gives code 1000.
        val requestCode = if (command.isForResult) 1000 else 1001
        val fragment = router.getFragment()
        // When the router has no fragment, nothing is launched and no error is shown.
        if (fragment != null) {
            try {
                val intent = Intent("com.vk.camera.SCAN_QR")
                // setPackage limits resolution to this app's own package; a null context passes
                // null, which leaves the intent unrestricted.
                intent.setPackage(fragment.context?.packageName)
                fragment.startActivityForResult(
                    intent,
                    requestCode
                )
            } catch (ex: Exception) {
                // Any exception while starting the activity, such as no matching activity, ends
                // here. The error is shown only if a context is available to load the message.
                val stringOpenQrError =
                    fragment.context?.getString(R.string.vk_apps_open_qr_error)
                if (stringOpenQrError != null) {
                    router.showError(stringOpenQrError)
                }
            }
        }
    }
}
