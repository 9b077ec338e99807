package com.vk.permission

/**
 * One pending permission request of a [PermissionFragment]: all [requestedPermissions] are asked,
 * and [onGranted] runs once the [requiredPermissions] are held; [onOpenSettings] runs before
 * [OpenSettingsAction] opens the app's settings screen.
 */
class PermissionRequest(
    val requestedPermissions: Array<String>,
    val requiredPermissions: Array<String>,
    val onGranted: ((List<String>) -> Unit)?,
    val onDenied: ((List<String>) -> Unit)?,
    val onOpenSettings: (() -> Unit)? = null
)
