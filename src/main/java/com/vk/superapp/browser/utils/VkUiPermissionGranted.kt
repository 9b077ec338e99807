package com.vk.superapp.browser.utils

/**
 * The device permissions the user just granted to the app [requestId], by the names the page
 * knows them under.
 */
class VkUiPermissionGranted(
    requestId: Long,
    @JvmField val permissions: List<String>,
) : JsApiMethod(requestId) {

    enum class Permission(val permissionName: String) {
        LOCATION("location"),
        CAMERA("camera"),
        // The page's names of GetGrantedPermissions.
        AUDIO("microphone"),
        STORAGE("photo"),
        PUSH_NOTIFICATIONS("push_notifications")
    }
}
