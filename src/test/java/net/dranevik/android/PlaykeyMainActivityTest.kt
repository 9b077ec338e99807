package net.dranevik.android

import android.app.Activity
import android.app.Application
import android.app.NativeActivity
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** The player runs on the stand-in native libraries (stubs/native) that the build makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PlaykeyMainActivityTest.NoNativeCodeLoader::class])
class PlaykeyMainActivityTest {

    /** NativeActivity finds its library through a dex class loader, which the JVM has not. */
    @Implements(NativeActivity::class)
    class NoNativeCodeLoader {
        @RealObject lateinit var real: NativeActivity

        @Implementation
        protected fun onCreate(state: Bundle?) = reflector(ActivityOnCreate::class.java, real).onCreate(state)
    }

    @ForType(Activity::class)
    interface ActivityOnCreate {
        @Direct fun onCreate(state: Bundle?)
    }

    private val activity = Robolectric.buildActivity(PlaykeyMainActivity::class.java).setup().get()

    @Test
    fun menuStateClipboardAndBackGoThroughNativeCode() {
        var keyboard = false
        activity.menu.setVirtualKeyboardToggleCallback { keyboard = it }
        activity.onVirtualKeyboardToggle(true)
        activity.setClipboardContent("code 42")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(keyboard)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("code 42", clipboard.primaryClip!!.getItemAt(0).text)

        activity.requestClipboardContent()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun microphoneIsAskedForOnceAndMouseBackIsConsumed() {
        assertFalse(activity.checkMicrophonePermission(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("android.permission.RECORD_AUDIO"),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        activity.onRequestPermissionsResult(1, arrayOf("android.permission.RECORD_AUDIO"), intArrayOf(0))
        shadowOf(activity.application).grantPermissions("android.permission.RECORD_AUDIO")
        assertTrue(activity.checkMicrophonePermission(true))

        val mouseBack = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, 0, InputDevice.SOURCE_MOUSE)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, mouseBack))
        assertFalse(activity.isFinishing)
    }
}
