package games.my.cloud

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start program, not a test: Surefire's default includes skip this name, and the README runs it
 * with `-Dtest=Start`, and `-Dflavour=tv|sber|yandex|sdk` for another build than the phone app. The
 * application is the manifest's (ThisApp); the cloud API stand-in is started when the build has it;
 * RootActivity is launched (in the SDK build as its host app launches it), the first screens settle,
 * and what the screen shows is printed, with a PNG in target/start.png where the graphics mode draws.
 * Classes of parts that may still wait in pending/ are named by string, so this file compiles
 * whatever is in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        println("application: " + ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name)
        val activity = launch()
        val decor = activity.window.decorView
        println("screen of " + activity.javaClass.simpleName + ":")
        print(decor, "  ")
        png(decor)
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${if (name.isEmpty()) "" else " #$name"}$text")
        (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { print(it, "$indent  ") }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun print(node: SemanticsNode, indent: String) {
        val config = node.config
        val words = listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            config.getOrNull(SemanticsProperties.EditableText)?.text,
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        )
        if (words.isNotEmpty()) println("$indent[compose] " + words.joinToString(" | "))
        node.children.forEach { print(it, "$indent  ") }
    }

    private fun png(view: View) {
        runCatching {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath}")
        }.onFailure { println("no picture in this graphics mode: $it") }
    }

    companion object {
        /**
         * The start, which ThisAppTest and the flavour tests also run: the manifest's content providers are
         * installed with their ProviderInfo as the manifest declares it (the Firebase init provider; the file
         * provider, which wants its grantUriPermissions and paths), as the OS does when it starts the process
         * and Robolectric leaves to the caller; then RootActivity is launched with [intent] (in the SDK build,
         * by default, as its host app launches it: with a sign-in code and the host's tabs) and the first
         * screens settle. Frames come as the clock moves on, so that an endless animation (the TV screens'
         * progress circle) lets the looper idle.
         */
        @JvmStatic
        fun launch(intent: Intent? = null): Activity {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // An installed app has its signing certificate (the system account's tokens are encrypted with a key over it).
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c0d"))
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty().forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
            val root = Class.forName("games.my.cloud.featureroot.RootActivity").asSubclass(Activity::class.java)
            val launched = intent ?: if (System.getProperty("flavour") != "sdk") null else Intent(Intent.ACTION_MAIN).setClassName(app, root.name)
                .putExtra("AUTH_CODE", "start").putStringArrayListExtra("TABS_NAMES", arrayListOf("home", "cloud", "profile"))
            // a TV build runs as on a TV, whose television ui mode picks the TV's layouts (layout-television)
            if (games.my.cloud.base.BuildConfig.IS_TV) RuntimeEnvironment.setQualifiers("+television")
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(root, launched).setup().get()
            // Lets delayed posts (deep-link replay, splash checks, navigation) run.
            repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            return activity
        }

        /**
         * The cloud API stand-in of stubs/server, when the build has it: the geo check passes, and the
         * app's hosts point at it through `gamehost.url`. Started before the application is created, since
         * the application builds its network client as it starts.
         */
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            val type = runCatching { Class.forName("stubs.cloud.CloudApiServer") }.getOrNull() ?: return
            val server = type.getConstructor().newInstance()
            val answer = type.getMethod("answer", String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType)
            answer.invoke(server, "GET", "api/users/check_geo/", "", 200)
            // the SDK build's sign-in code exchange, and what it then loads signed in
            answer.invoke(server, "POST", "oauth/token", """{"access_token":"start","refresh_token":"start","expires_in":3600}""", 200)
            answer.invoke(server, "GET", "api/users/me/", """{"username":"start","session":{"user_id":1}}""", 200)
            answer.invoke(server, "GET", "api/banners", "[]", 200)
            val url = type.getMethod("getUrl").invoke(server) as String
            System.setProperty("gamehost.url", url)
            println("cloud API stand-in: $url")
        }
    }
}
