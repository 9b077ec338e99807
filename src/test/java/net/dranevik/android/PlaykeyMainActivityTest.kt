package net.dranevik.android

import android.app.Activity
import android.app.Application
import android.app.NativeActivity
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.WindowManagerGlobal
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import games.my.cloud.base.ActivityInjector
import games.my.cloud.base.DaggerApplication
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import games.my.cloud.featureroot.di.DaggerApplicationComponent
import games.my.cloud.userrepository.user.UserRepositoryImpl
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** The player runs on the stand-in native libraries (stubs/native) that the build makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PlaykeyMainActivityTest.NoNativeCodeLoader::class])
class PlaykeyMainActivityTest {

    /** NativeActivity finds its library through a dex class loader, which the JVM has not. */
    @Implements(NativeActivity::class)
    class NoNativeCodeLoader : ShadowActivity() {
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

    /** The app's own player, as the app builds it (a test here: the stand-in libraries load once per sandbox). */
    class CloudApp : Application(), DaggerApplication {
        // The analytics the component builds need Firebase, which the app's resources configure.
        override fun onCreate() {
            super.onCreate()
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build())
        }

        override val component: ActivityInjector<PlaykeyMainActivity> by lazy { DaggerApplicationComponent.builder().applicationContext(this).build() }
    }

    /** The hand-written Dagger component injects the player, its overlay menu drives it. */
    @Test
    @Config(application = CloudApp::class)
    fun theAppComponentInjectsThePlayerAndItsMenuExpandsAndQuits() {
        val activity = Robolectric.buildActivity(PlayKeyCloudActivity::class.java).setup().get()
        assertTrue(activity.userRepository is UserRepositoryImpl)

        val overlay = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) }.first { it.findViewById<View>(R.id.menuQuit) != null } }
        val quit = overlay.findViewById<View>(R.id.menuQuit)!!
        assertTrue(quit.visibility == View.GONE)
        overlay.findViewById<View>(R.id.menuExpand)!!.performClick()
        assertTrue(quit.visibility == View.VISIBLE)
        // A menu item asks the menu; its toggle callback keeps the item shown once the menu folds.
        val console = overlay.findViewById<View>(R.id.menuConsole)!!
        console.performClick()
        assertTrue(activity.isConsoleVisible && console.visibility == View.VISIBLE && quit.visibility == View.GONE)
        console.performClick()
        assertTrue(!activity.isConsoleVisible && console.visibility == View.GONE)
        overlay.findViewById<View>(R.id.menuExpand)!!.performClick()
        quit.performClick()
        assertTrue(activity.isFinishing)
    }
}
