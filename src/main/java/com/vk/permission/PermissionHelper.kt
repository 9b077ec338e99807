package com.vk.permission

import android.Manifest
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.log.L
import pub.devrel.easypermissions.EasyPermissions
import kotlin.math.abs

/**
 * Asks runtime permissions through a [PermissionFragment] added to the activity.
 */
object PermissionHelper {

    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    val contactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS)

    val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    private const val FRAGMENT_TAG = "PermissionFragment"

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>?): Boolean =
        EasyPermissions.hasPermissions(context, *(permissions ?: emptyArray()))

    /**
     * Runs [onGranted] at once when all [permissions] are held; otherwise asks for them, showing
     * [rationale] where the system asks for an explanation. Returns whether they were held already.
     */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        @StringRes title: Int,
        @StringRes rationale: Int,
        onGranted: () -> Unit,
        onDenied: ((List<String>) -> Unit)?
    ): Boolean {
        if (hasPermissions(activity, permissions)) {
            onGranted()
            return true
        }
        val fragment = fragmentOf(activity)
        // PermissionFragment decodes the request code back to this key: the digit in front of 13.
        val key = (abs(permissions.toHashSet().hashCode()) % 255) / 100
        fragment.pendingRequests[key] = PermissionRequest(permissions, permissions, { onGranted() }, onDenied)
        val text = activity.getString(title) + "\n" + activity.getString(rationale)
        EasyPermissions.requestPermissions(fragment, text, "${key}13".toInt(), *permissions)
        return false
    }

    @JvmStatic
    fun onRequestCompleted(permissions: Array<String>) {
        L.debug("Permission request completed: ${permissions.joinToString()}")
    }

    private fun fragmentOf(activity: FragmentActivity): PermissionFragment {
        val manager = activity.supportFragmentManager
        return manager.findFragmentByTag(FRAGMENT_TAG) as? PermissionFragment
            ?: PermissionFragment().also { manager.beginTransaction().add(it, FRAGMENT_TAG).commitNow() }
    }
}
