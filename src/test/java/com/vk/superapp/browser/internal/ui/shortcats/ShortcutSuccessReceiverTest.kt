/*
 * Checks that a broadcast addressed to ShortcutSuccessReceiver by class and package makes it show
 * the added-to-home-screen toast.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutSuccessReceiverTest {

    @Test
    fun pinnedShortcutIsAnnounced() {
        val context = RuntimeEnvironment.getApplication()
        // the launcher's answer to a pin request goes to the receiver the manifest registers
        context.sendBroadcast(Intent(context, ShortcutSuccessReceiver::class.java).setPackage(context.packageName))
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // latest toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Added to the home screen", ShadowToast.getTextOfLatestToast())
    }
}
