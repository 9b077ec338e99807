/*
 * Headless fragment that runs runtime permission requests and reports each outcome to the matching
 * PermissionRequest in pendingRequests. The system result is passed to EasyPermissions with a
 * request code built from the permission set, and the grant and deny callbacks decode that code
 * back into the map key. If a required permission is denied, a dialog can send the user to the app
 * settings screen, and onActivityResult rechecks the permissions when they return. Paths that
 * finish a request invoke onGranted or onDenied and remove its entry from pendingRequests.
 */
package com.vk.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.vk.log.L
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs

class PermissionFragment : Fragment(), EasyPermissions.PermissionCallbacks, PermissionResultCallback {

    /**
     * Looked up by the decoded key, which is 0, 1 or 2 under the encoding in
     * onRequestPermissionsResult below.
     */
    @SuppressLint("UseSparseArrays")
    val pendingRequests = hashMapOf<Int, PermissionRequest>()

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        L.log("PermissionFragment", "Permission denied")
        // Decodes the request code: 113 xor 13 = 124 and 124 / 100 = 1, 13 xor 13 gives 0, and 213
        // xor 13 = 216 gives 2.
        val innerRequestCode = ((requestCode xor 13) / 100)
        // Results with no pending request under the key are ignored.
        val request = pendingRequests[innerRequestCode] ?: return
        activity?.let { activity ->
            val permissions = list.toTypedArray()
            // The dialog is considered only when at least one returned permission fails
            // EasyPermissions.hasPermissions.
            if (permissions.any { !EasyPermissions.hasPermissions(activity, it) }) {
                // Offer the settings screen only when a required permission was denied
                if (permissions.any { request.requiredPermissions.contains(it) }) {
                    val deniedPermissions = permissions.filter {
                        !EasyPermissions.hasPermissions(activity, it)
                    }
                    // Passes on the encoded requestCode, so onActivityResult decodes the same key
                    // when the user comes back from settings; the request stays pending until
                    // then.
                    val onPositive = {
                        // Let the user grant the permissions on the app's settings screen
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        startActivityForResult(intent, requestCode)
                    }
                    // Reports the whole returned list, not only the permissions still missing, and
                    // forgets the request.
                    val onNegative = {
                        request.onDenied?.invoke(list)
                        pendingRequests.remove(innerRequestCode)
                    }
                    // Show alert dialog listing the missing permissions
                    val onCancel = onNegative
                    // Permissions without an entry in PermissionStrings.permissionStringIds are
                    // dropped, and the rest are ordered by resource id rather than by text.
                    val permissionMessage = deniedPermissions.mapNotNull {
                        PermissionStrings.permissionStringIds[it]
                    }.sorted().map { activity.getString(it) }
                    // For example, two known denials give one message with both names joined by
                    // the localized R.string.and text; if none are known, the default text is
                    // used.
                    val message = when {
                        permissionMessage.isEmpty() -> {
                            activity.getString(R.string.permission_alert_default_text)
                        }
                        permissionMessage.size == 1 -> {
                            activity.getString(
                                R.string.permission_alert_specific_text_1,
                                permissionMessage.single()
                            )
                        }
                        else -> {
                            activity.getString(
                                R.string.permission_alert_specific_text,
                                permissionMessage.joinToString(
                                    separator = activity.getString(R.string.and)
                                )
                            )
                        }
                    }
                    // Not cancelable, so the dialog closes only through one of its two buttons;
                    // onCancel is simply the negative action.
                    AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton(
                            activity.getString(R.string.permission_open_settings)
                        ) { _, _ -> onPositive() }
                        .setNegativeButton(
                            activity.getString(R.string.permission_not_allow)
                        ) { _, _ -> onCancel() }
                        .create()
                        .show()
                }
            }
            // Runs whether or not the dialog was shown, but is skipped when there is no activity.
            // If no required permission was denied, no callback fires and the request stays
            // pending.
            PermissionHelper.onRequestCompleted(permissions)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        L.log("PermissionFragment", "Permission granted")
        val innerRequestCode = ((requestCode xor 13) / 100)
        val request = pendingRequests[innerRequestCode] ?: return
        // onGranted receives only the requested permissions that pass EasyPermissions.hasPermissions, so
        // optional ones may be missing.
        if (PermissionHelper.hasPermissions(requireContext(), request.requiredPermissions)) {
            val permissionsGranted = request.requestedPermissions.filter {
                EasyPermissions.hasPermissions(requireContext(), it)
            }
            request.onGranted?.invoke(permissionsGranted)
            // A partial grant keeps the request pending, so a later result or the return from
            // settings can report it again.
            if (permissionsGranted.size == request.requestedPermissions.size) {
                pendingRequests.remove(innerRequestCode)
            }
        }
        // Called even when the required permissions are still missing.
        PermissionHelper.onRequestCompleted(request.requestedPermissions)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>) {
        val innerRequestCode = ((requestCode xor 13) / 100)
        val request = pendingRequests[innerRequestCode] ?: return
        // Treats every permission in the array as denied, whatever its actual state, and drops the
        // request.
        request.onDenied?.invoke(permissions.toList())
        pendingRequests.remove(innerRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val innerRequestCode = ((requestCode xor 13) / 100)
        // Runs after the settings screen. It rechecks the live grant state instead of using
        // resultCode and settles the request either way.
        pendingRequests[innerRequestCode]?.let { request ->
            if (PermissionHelper.hasPermissions(requireContext(), request.requiredPermissions)) {
                val permissionsGranted = request.requestedPermissions.filter {
                    EasyPermissions.hasPermissions(requireContext(), it)
                }
                request.onGranted?.invoke(permissionsGranted)
            } else {
                request.onDenied?.invoke(request.requestedPermissions.toList())
            }
            pendingRequests.remove(innerRequestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it pendingRequests, across configuration changes, so
        // results that arrive after a rotation still find their request.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies the style from the "arg_theme" argument in place to the host context's theme.
        arguments?.getInt("arg_theme")?.also { theme ->
            context?.theme?.applyStyle(theme, true)
        }
        // The fragment has no layout of its own, so it shows nothing.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The hash of the returned permission set does not depend on array order, and the system's
        // requestCode is not used. abs(hash) % 255 / 100 gives 0, 1 or 2, and appending "13" makes
        // 13, 113 or 213. For example, a hash of -40000 gives 40000 % 255 = 220, then 2, so the
        // code is 213.
        val hashCode = permissions.toHashSet().hashCode()
        // The request code is rebuilt from the permission set so the callbacks can decode it
        EasyPermissions.onRequestPermissionsResult(
            (((abs(hashCode) % 255) / 100).toString() + "13").toInt(),
            permissions,
            grantResults,
            this
        )
    }
}
