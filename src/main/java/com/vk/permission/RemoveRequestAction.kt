package com.vk.permission

/**
 * Remove [request] which is attached to [requestCode] from [host] and notify that [permissions] was denied
 */
internal class RemoveRequestAction(
    private val request: PermissionRequest,
    private val permissions: List<String>,
    private val host: PermissionFragment,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        // Listeners hear about the denial before the pending entry is dropped.
        request.onDenied?.invoke(permissions)
        // After this, requestCode no longer maps to any request on host.
        host.pendingRequests.remove(requestCode)
    }
}
