/*
 * Requests the camera permission through PermissionHelper on a FragmentActivity. The helper works
 * through a PermissionFragment tagged "PermissionFragment", which the tests fetch and call with
 * the result directly, bypassing the system dialog. The tests check the granted callback, the
 * immediate grant once the permission is held, and the denial path. On denial, a settings dialog
 * appears, and declining it reports the denied permissions and clears the pending requests.
 */
package com.vk.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionHelperTest {

    private val camera = arrayOf(Manifest.permission.CAMERA)

    private fun activity(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The appcompat AlertDialog shown on denial needs an AppCompat theme on the activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return activity
    }

    /**
     * The cast fails, failing the test, if the helper added no fragment under this tag.
     */
    private fun fragment(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PermissionFragment") as PermissionFragment

    @Test
    fun grantedRequestRunsOnGranted() {
        val activity = activity()
        var granted = 0
        // false means the permission was not yet held and a request was sent to the activity
        // instead of running onGranted.
        val held = PermissionHelper.requestPermissions(activity, camera, R.string.permission_name_camera,
            R.string.permission_name_camera, { granted++ }, null)
        assertEquals(false, held)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        // Grants the permission in the shadow application, so the helper's next check sees it as
        // held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The request code the fragment matches on. Take the absolute hash of the permission set
        // modulo 255, divide by 100 (giving 0, 1 or 2), and append "13". For example, 1234 % 255 =
        // 214, which gives "213", while 300 % 255 = 45 gives "013", which is 13.
        val code = ((Math.abs(camera.toHashSet().hashCode()) % 255) / 100).toString() + "13"
        fragment(activity).onRequestPermissionsResult(code.toInt(), camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(1, granted)
        // Held now, so the next request runs at once.
        assertTrue(PermissionHelper.requestPermissions(activity, camera, R.string.permission_name_camera,
            R.string.permission_name_camera, { granted++ }, null))
        assertEquals(2, granted)
    }

    @Test
    fun deniedRequestOffersSettingsThenReportsDenial() {
        val activity = activity()
        var denied: List<String>? = null
        PermissionHelper.requestPermissions(activity, camera, R.string.permission_name_camera,
            R.string.permission_name_camera, { }, { denied = it })
        val code = ((Math.abs(camera.toHashSet().hashCode()) % 255) / 100).toString() + "13"
        fragment(activity).onRequestPermissionsResult(code.toInt(), camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs what was posted to the main looper, so the settings dialog is shown before it is
        // looked up.
        ShadowLooper.idleMainLooper()

        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        // The message is the specific-text template filled with the permission's readable name.
        assertEquals(activity.getString(R.string.permission_alert_specific_text_1, "the camera"), message)
        // Declining the settings offer is what delivers the denied list to the onDenied callback.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.CAMERA), denied)
        // Once the denial is reported, the fragment keeps no pending request.
        assertTrue(fragment(activity).pendingRequests.isEmpty())
    }
}
