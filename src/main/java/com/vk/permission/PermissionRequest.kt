package com.vk.permission

/**
 * One pending permission request of a [PermissionFragment]: all [requestedPermissions] are asked,
 * and [onGranted] runs once the [requiredPermissions] are held.
 */
class PermissionRequest(
    val requestedPermissions: Array<String>,
    val requiredPermissions: Array<String>,
    val onGranted: ((List<String>) -> Unit)?,
    val onDenied: ((List<String>) -> Unit)?
)
