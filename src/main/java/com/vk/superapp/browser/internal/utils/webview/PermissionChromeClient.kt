/*
 * Answers a page's camera and microphone requests by matching each web resource to an Android
 * permission. Resources whose permission the app already holds go to a granted list. The rest
 * become permission names asked of the screen's listener, whose grant and deny actions get both
 * lists. When nothing is missing, the request is granted at once.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat
import com.vk.superapp.browser.internal.utils.BaseWebChromeClient
import com.vk.superapp.browser.ui.VkBrowserFragment.VkBrowserFragmentListener
import com.vk.superapp.core.utils.WebLogger
import config.BuildConfig

internal open class PermissionChromeClient(private val browserListener: VkBrowserFragmentListener) : BaseWebChromeClient() {

    /**
     * Maps each web resource to its Android permission; resources not in this map are neither
     * granted nor asked for.
     */
    val permissionMap: Map<String, String> = mapOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE to Manifest.permission.CAMERA, PermissionRequest.RESOURCE_AUDIO_CAPTURE to Manifest.permission.RECORD_AUDIO)

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (BuildConfig.DEBUG) WebLogger.logDebug("onPermissionRequest")

        request ?: return

        val grantedPermissions = mutableListOf<String>()
        val neededPermissions = mutableListOf<String>()

        request.resources.forEach { permission ->
            val permissionName = permissionMap[permission] ?: return@forEach
            // Without the view's context, a resource counts as needed even if its permission is
            // held.
            val context = webView?.context

            if (context != null && ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission)
            } else {
                neededPermissions.add(permissionName)
            }
        }

        if (neededPermissions.isNotEmpty()) {
            val onGrantAction = PermissionGrantAction(
                this,
                grantedPermissions,
                request,
                neededPermissions
            )

            val onDenyAction = PermissionDenyAction(
                this,
                grantedPermissions,
                request,
                neededPermissions
            )

            browserListener.requestPermissions(neededPermissions, onGrantAction, onDenyAction)
        } else {
            // If no resource matched the map, this grants an empty array.
            request.grant(grantedPermissions.toTypedArray())
        }
    }
}
