/*
 * Turns a list of granted Android permission strings into the permission names the web app
 * understands, then posts one VkUiPermissionGranted event to JsApiRegistry.entries. The event is
 * tagged with the current app id, which is read from the browser state when the callback runs
 * rather than when it is built.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.browser.utils.VkUiPermissionGranted

internal class PermissionsGrantedCallback(
    private val callback: VkBrowserFragment.VkBrowserFragmentListener,
    private val androidPermissions: List<String>
) : () -> Unit {

    override fun invoke() {
                val appId = callback.fragment.requireBrowser().state.currentAppId()
        val arrayList = ArrayList<String>()
        // Maps granted Android permissions to the names reported to the web app
        for (permission in androidPermissions) {
            // Unlisted permissions are skipped. Four storage and media permissions all map to
            // STORAGE, so granting two of them adds that name twice.
            when (permission) {
                "android.permission.POST_NOTIFICATIONS" ->
                    arrayList.add(VkUiPermissionGranted.Permission.PUSH_NOTIFICATIONS.permissionName)
                "android.permission.ACCESS_FINE_LOCATION" ->
                    arrayList.add(VkUiPermissionGranted.Permission.LOCATION.permissionName)
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.WRITE_EXTERNAL_STORAGE" ->
                    arrayList.add(VkUiPermissionGranted.Permission.STORAGE.permissionName)
                "android.permission.CAMERA" ->
                    arrayList.add(VkUiPermissionGranted.Permission.CAMERA.permissionName)
                "android.permission.RECORD_AUDIO" ->
                    arrayList.add(VkUiPermissionGranted.Permission.AUDIO.permissionName)
            }
        }
        // Posted even when nothing matched, in which case the event carries an empty list.
        JsApiRegistry.entries.post(VkUiPermissionGranted(appId, arrayList))
    }
}
