package games.my.cloud

import android.app.Activity
import android.app.NativeActivity
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stand-in for the host's android.app.NativeActivity, not the app's code: its native half belongs to
 * the Android framework, which Robolectric lacks, and its onCreate casts the class loader to a dex
 * class loader, which the JVM's is not. Registered for the whole run in robolectric.properties, it
 * creates the activity as Activity does and loads no native code of its own; the player's native
 * calls go to the stand-in libraries of stubs/native.
 */
@Implements(NativeActivity::class)
class ShadowNativeActivity : ShadowActivity() {
    @RealObject lateinit var real: NativeActivity

    @Implementation
    protected fun onCreate(state: Bundle?) = reflector(ActivityOnCreate::class.java, real).onCreate(state)

    @ForType(Activity::class)
    interface ActivityOnCreate {
        @Direct fun onCreate(state: Bundle?)
    }
}
