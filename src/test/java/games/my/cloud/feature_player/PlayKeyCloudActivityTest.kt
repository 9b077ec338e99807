package games.my.cloud.feature_player

import android.app.Application
import android.view.View
import android.view.WindowManagerGlobal
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import games.my.cloud.base.ActivityInjector
import games.my.cloud.base.DaggerApplication
import games.my.cloud.featureroot.di.DaggerApplicationComponent
import games.my.cloud.userrepository.user.UserRepositoryImpl
import net.dranevik.android.PlaykeyMainActivity
import net.dranevik.android.PlaykeyMainActivityTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player as the app builds it: the hand-written Dagger component injects it, its overlay menu drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlayKeyCloudActivityTest.App::class, shadows = [PlaykeyMainActivityTest.NoNativeCodeLoader::class])
class PlayKeyCloudActivityTest {
    class App : Application(), DaggerApplication {
        // The analytics the component builds need Firebase, which the app's resources configure.
        override fun onCreate() {
            super.onCreate()
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build())
        }

        override val component: ActivityInjector<PlaykeyMainActivity> by lazy { DaggerApplicationComponent.builder().applicationContext(this).build() }
    }

    @Test
    fun theAppComponentInjectsThePlayerAndItsMenuExpandsAndQuits() {
        val activity = Robolectric.buildActivity(PlayKeyCloudActivity::class.java).setup().get()
        assertTrue(activity.userRepository is UserRepositoryImpl)

        val overlay = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) }.first { it.findViewById<View>(R.id.menuQuit) != null } }
        val quit = overlay.findViewById<View>(R.id.menuQuit)!!
        assertTrue(quit.visibility == View.GONE)
        overlay.findViewById<View>(R.id.menuExpand)!!.performClick()
        assertTrue(quit.visibility == View.VISIBLE)
        quit.performClick()
        assertTrue(activity.isFinishing)
    }
}
