package games.my.cloud

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.featureroot.RootActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program as its start runs it ([Start.launch]), in the flavour of the test's JVM: the manifest's
 * application and providers, then RootActivity, which the flavour tests drive screen by screen.
 */
internal class AppStart(intent: Intent? = null, signedIn: Boolean = false) {
    val app = ApplicationProvider.getApplicationContext<ThisApp>()
    val activity: RootActivity

    init {
        if (signedIn) {
            // a session kept from an earlier start, past the intro and the discount offer
            AuthPrefsModule.providesAuthPrefs(app).apply {
                setUserId("u7")
                setAccessToken("a7")
                accessExpiry = System.currentTimeMillis() + 3_600_000
                refreshToken = "r7"
                setRefreshExpiry(System.currentTimeMillis() + 86_400_000)
            }
            app.getSharedPreferences("onboardingPrefs", 0).edit().putBoolean("KEY_SHOWN", true)
                .putLong("DISCOUNT_BANNER_SHOWN", System.currentTimeMillis()).commit()
        }
        HiltFragmentHost.wakeComposeFrames()
        activity = Start.launch(intent) as RootActivity
    }

    /** The destination the graph shows. */
    val screen: Fragment?
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Lets the main looper and the app's threads run until [done], for 10 s at most. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "still on $screen, showing ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The texts on the screen: of its views and of its Compose semantics. */
    fun texts(): List<String> = nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") } +
        views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotEmpty) }

    /** Clicks the Compose node that shows [text]. */
    fun click(text: String) {
        nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            && n.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Where the Compose nodes that show [text] stand in their view. */
    fun bounds(text: String) = showing(text).map { it.boundsInRoot }

    /** The colour of the first Compose text that shows [text]. */
    fun colour(text: String) = mutableListOf<TextLayoutResult>().also { r -> showing(text).first { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null }
        .config[SemanticsActions.GetTextLayoutResult].action!!(r) }.single().layoutInput.style.color

    private fun showing(text: String) = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Each Compose view is laid out first: under Robolectric a changed list is not laid out again by itself. */
    private fun nodes(view: View): List<SemanticsNode> = views(view).filterIsInstance<ViewRootForTest>().flatMap {
        it.measureAndLayoutForTest()
        all(it.semanticsOwner.rootSemanticsNode)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
