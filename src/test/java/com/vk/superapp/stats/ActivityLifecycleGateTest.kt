/*
 * Checks that an ActivityLifecycleGate listening on AppLifecycleDispatcher runs its start action
 * when an activity comes to the foreground and its stop action once when it leaves, with the later
 * destroy adding no second stop.
 */
package com.vk.superapp.stats

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vk.lifecycle.AppLifecycleDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleGateTest {

    @Test
    fun sessionStartsInForegroundAndStopsOnceInBackgroundOrDestroyed() {
        val events = mutableListOf<String>()
        // The dispatcher is registered on the application before any activity is built, so it sees
        // that activity's lifecycle from the start.
        AppLifecycleDispatcher.register(ApplicationProvider.getApplicationContext())
        AppLifecycleDispatcher.addListener(ActivityLifecycleGate({ events += "start" }, { events += "stop" }))

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        controller.pause().stop()
        controller.destroy()
        assertEquals(listOf("start", "stop"), events)
        // After the only activity has stopped, the dispatcher reports the app as in the
        // background.
        assertEquals(true, AppLifecycleDispatcher.isBackground)
    }
}
