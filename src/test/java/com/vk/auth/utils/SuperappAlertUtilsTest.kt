/*
 * Robolectric test of SuperappAlertUtils.showAlert on a FragmentActivity. The alert is shown twice
 * with the same title, message and button: once confirmed with the positive button and once
 * cancelled. The two callbacks record which outcome fired each time.
 */
package com.vk.auth.utils

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The kit's alert through the app's UI router: each alert tells one outcome, its action or its dismissal. */
@RunWith(RobolectricTestRunner::class)
class SuperappAlertUtilsTest {

    @Test
    fun theAlertTellsItsActionOrThatItWentWithoutOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        // The first lambda records a dismissal and the second records the action, following the
        // order of showAlert's parameters.
        fun show() = SuperappAlertUtils.showAlert(activity, android.R.string.dialog_alert_title, android.R.string.httpErrorBadUrl,
            android.R.string.ok, { heard += "dismissed" }, { heard += "action" })

        show()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(android.R.string.httpErrorBadUrl), shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The looper is drained so that any posted callback runs before the next alert is shown.
        shadowOf(Looper.getMainLooper()).idle()
        show()
        // cancel() closes the alert without pressing any button.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one outcome per alert: pressing the action did not also report a dismissal.
        assertEquals(listOf("action", "dismissed"), heard)
    }
}
