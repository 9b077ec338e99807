/*
 * Shows two snackbars in turn on one activity and checks that the manager keeps one visible at a
 * time, hides each after its own show duration and clears its current entry once nothing is shown.
 */
package com.vk.core.snackbar

import android.app.Activity
import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkSnackbarManagerTest {

    @Test
    fun oneSnackbarAtATimeAndEachHiddenOnTimeout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = VkSnackbar.Builder(activity).setMessage("Saved").setShowDuration(1000).show()
        assertTrue(first.isShown)
        assertEquals("Saved", activity.requireViewById<TextView>(R.id.snackbar_message).text.toString())

        val second = VkSnackbar.Builder(activity).setMessage("Sent").setShowDuration(3000).show()
        // Showing the second hid the first at once, without waiting for the first's 1000 ms.
        assertFalse(first.isShown)
        assertTrue(second.isShown)

        // 1500 ms is under the second's 3000 ms duration, so it stays shown.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertTrue(second.isShown)
        // Now 3500 ms have passed, beyond 3000 ms, so the timeout has hidden it.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertFalse(second.isShown)
        assertEquals(null, VkSnackbarManager.current)
    }
}
