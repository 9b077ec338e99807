/*
 * Runs as a no-argument action that first notifies the request's optional settings callback, then
 * opens this app's system details screen. It starts that screen from the permission fragment, so
 * the result comes back under the given request code.
 */
package com.vk.permission

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/**
 * Open permission settings
 */
internal class OpenSettingsAction(
    private val request: PermissionRequest,
    private val host: PermissionFragment,
    private val activity: FragmentActivity,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        request.onOpenSettings?.invoke()
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .setData(Uri.fromParts("package", activity.packageName, null))
            .addFlags(67141632)
        // Starting from the fragment rather than the activity sends the result to that fragment's
        // onActivityResult, where requestCode identifies the pending request.
        host.startActivityForResult(intent, requestCode)
    }
}
