/*
 * Drives the player activity and the app's whole path to it under Robolectric. The first two tests
 * build PlaykeyMainActivity on a plain Application and exercise its menu callback, clipboard, back
 * handling, microphone permission and mouse back key. The third starts the real app with the
 * server answering each API call. It signs in, pages through onboarding, taps a game in the
 * Compose library, waits for its launchers and plays. It then follows the returned playkey intent
 * into PlayKeyCloudActivity, checks its overlay menu and input-device listeners, and quits back to
 * the game card.
 */
package net.dranevik.android

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.input.InputManager
import android.hardware.input.InputManagerGlobal
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import games.my.cloud.ThisApp
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_game_open.queue.GameQueueFragment
import games.my.cloud.feature_onboarding.OnboardingFragment
import games.my.cloud.feature_player.PlayKeyCloudActivity
import games.my.cloud.feature_player.R
import games.my.cloud.featureroot.RootActivity
import games.my.cloud.repositories.CloudGraph
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.cloud.CloudApiServer

/** The player runs on the stand-in native libraries (stubs/native) that the build makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaykeyMainActivityTest {

    /**
     * Built lazily, so a test that never touches it never creates it; setup() runs create, start
     * and resume, and JUnit makes a fresh instance for each test.
     */
    private val activity by lazy { Robolectric.buildActivity(PlaykeyMainActivity::class.java).setup().get() }

    @Test
    fun menuStateClipboardAndBackGoThroughNativeCode() {
        // Stays false unless onVirtualKeyboardToggle reaches the menu and the menu calls back with
        // true.
        var keyboard = false
        activity.menu.setVirtualKeyboardToggleCallback { keyboard = it }
        activity.onVirtualKeyboardToggle(true)
        activity.setClipboardContent("code 42")
        // Idling runs whatever the two calls posted to the main looper before the asserts look at
        // their effects.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(keyboard)
        // Read back through the platform clipboard service: the text must be the first item of the
        // primary clip.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("code 42", clipboard.primaryClip!!.getItemAt(0).text)

        // Only required not to throw; idling runs any work it posted before back is pressed.
        activity.requestClipboardContent()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity handles back itself instead of finishing.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun microphoneIsAskedForOnceAndMouseBackIsConsumed() {
        // With the permission not granted, the check returns false and, given true, asks for
        // RECORD_AUDIO, which the shadow keeps as the last request.
        assertFalse(activity.checkMicrophonePermission(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("android.permission.RECORD_AUDIO"),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        // The result arrives as granted (0 is PERMISSION_GRANTED), and the shadow application is
        // also given the permission so the next check sees it.
        activity.onRequestPermissionsResult(1, arrayOf("android.permission.RECORD_AUDIO"), intArrayOf(0))
        shadowOf(activity.application).grantPermissions("android.permission.RECORD_AUDIO")
        assertTrue(activity.checkMicrophonePermission(true))

        // A back key whose source is a mouse: onKeyDown returns true, consuming it, and the
        // activity keeps running.
        val mouseBack = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, 0, InputDevice.SOURCE_MOUSE)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, mouseBack))
        assertFalse(activity.isFinishing)
    }

    /**
     * From the start over the cloud API stand-in: a game tapped in the library, whose queue place is
     * allowed, opens the player; its overlay menu expands and its toggles flip, the devices plugged in
     * and out reach the engine, and quit returns to the game card.
     */
    @Test
    @Config(application = ThisApp::class)
    fun anAllowedPlaceOpensThePlayerWhoseMenuAndDevicesWorkAndQuitReturnsToTheCard() {
        val app = ApplicationProvider.getApplicationContext<ThisApp>()
        // Each content provider the app's manifest declares is built and created from its
        // ProviderInfo, so whatever they set up exists before the root activity starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // One answer for each request the flow sends: profile, plans, banners, a one-game list,
        // the game's detail with launcher 9, an allowed queue place, the play URL and the token
        // exchange. answer() returns the server, so the calls chain.
        server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]").answer("GET", "api/banners", "[]")
            .answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Doom","gc_internal_id":"doom"}]}""")
            .answer("GET", "api/games/doom", """{"id":77,"name":"Doom","is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":null,"is_buyable":true}]}""")
            .answer("POST", "api/game_launchers/9/queue/", """{"status":"allowed","number":0,"game_name":"Doom","played_minutes":12}""")
            .answer("POST", "api/game_launchers/9/mobile/", """{"play_url":"playkey://run?token=1"}""")
            .answer("POST", "oauth/token", """{"user_id":"u5","access_token":"a5","access_token_expires_in":3600,
            "refresh_token":"r5","refresh_token_expires_in":86400}""")
        HiltFragmentHost.wakeComposeFrames()
        val root = Robolectric.buildActivity(RootActivity::class.java).setup()
        // The top fragment of the nav host's child manager, that is, the screen navigation is
        // currently on.
        fun shown() = (root.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()
        waitFor { shown() is OnboardingFragment }
        val workflow = root.get().authWorkflow
        workflow.tickCountDown() // the sign-in button; the SSO redirect signs in
        // The secret comes from the OuterAuthInProgress state the countdown left; the cast throws
        // in any other state, and the POST to the token path completes the login.
        workflow.signIn("c5", (workflow.state.value as AuthWorkflow.OuterAuthInProgress).secret)
        waitFor { workflow.isLoggedIn }
        // Presses next once per pager page and idles 500 ms each time so every page change
        // finishes, which takes the app past onboarding.
        root.get().requireViewById<ViewPager2>(R.id.vp_onboarding).adapter!!.itemCount.let { pages ->
            repeat(pages) { root.get().requireViewById<View>(R.id.action_next).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) } }
        // The library is drawn with Compose, so the game is found by semantics; click throws until
        // such a node exists, and runCatching turns that into a retry.
        waitFor { runCatching { click(root.get().window.decorView, "Doom") }.isSuccess }
        // Play is clicked only once the card's view model holds launchers, which come from the
        // game detail answer.
        waitFor { (shown() as? GameCardFragment)?.viewModel?.launchersLiveData?.value?.isNotEmpty() == true }
        shown()!!.requireView().requireViewById<View>(R.id.actionPlay).performClick()
        var started: Intent? = null
        // Intents without the playkey scheme are skipped; once one is found, the elvis keeps it
        // even when later polls return null.
        waitFor { started = shadowOf(root.get()).nextStartedActivity?.takeIf { it.scheme == "playkey" } ?: started; started != null }
        assertEquals("playkey://run?token=1", started!!.dataString)

        // While the player starts, the card has moved on to the queue screen.
        assertTrue(shown() is GameQueueFragment)
        // The root is paused and stopped, as when another activity covers it, and it is restarted
        // at the end.
        root.pause().stop()
        // The player is launched with exactly the intent the app started.
        val controller = Robolectric.buildActivity(PlayKeyCloudActivity::class.java, started).setup()
        val player = controller.get()
        // The menu is looked up among all WindowManagerGlobal root views, not only the activity's
        // own view, taking the first one that holds menuQuit.
        val overlay = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) }.first { it.findViewById<View>(R.id.menuQuit) != null } }
        val quit = overlay.findViewById<View>(R.id.menuQuit)!!
        // The folded menu hides quit, and expanding it shows quit.
        assertTrue(quit.visibility == View.GONE)
        overlay.findViewById<View>(R.id.menuExpand)!!.performClick()
        assertTrue(quit.visibility == View.VISIBLE)
        // A menu item asks the menu; its toggle callback keeps the item shown once the menu folds.
        val console = overlay.findViewById<View>(R.id.menuConsole)!!
        // The first click opens the console and folds the menu (quit hidden) while the console
        // item stays shown; the second click closes the console and the item hides with the folded
        // menu.
        console.performClick()
        assertTrue(player.isConsoleVisible && console.visibility == View.VISIBLE && quit.visibility == View.GONE)
        console.performClick()
        assertTrue(!player.isConsoleVisible && console.visibility == View.GONE)

        // The host tells the input listeners the player registered of each device plugged in and out.
        val devices = listOf(
            InputDeviceBuilder.newBuilder().setId(1).setName("pad").setExternal(true).setSources(InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK)
                .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f)
                .addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f).build(),
            InputDeviceBuilder.newBuilder().setId(2).setName("keys").setExternal(true).setSources(InputDevice.SOURCE_KEYBOARD)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build(),
            InputDeviceBuilder.newBuilder().setId(3).setName("mouse").setExternal(true).setSources(InputDevice.SOURCE_MOUSE).build())
        // The three devices are a gamepad with joystick X and Y ranging from −1 to 1, an
        // alphabetic keyboard and a mouse, with ids 1 to 3. tell() calls InputManagerGlobal's
        // listener dispatch by reflection with a message code and a device id.
        val inputManager = shadowOf(player.getSystemService(InputManager::class.java))
        fun tell(message: Int, id: Int) = ReflectionHelpers.callInstanceMethod<Any>(InputManagerGlobal.getInstance(), "sendMessageToInputDeviceListenersLocked",
            ClassParameter.from(Int::class.javaPrimitiveType, message), ClassParameter.from(Int::class.javaPrimitiveType, id))
        // The devices PlaykeyInput has told the engine of, through its native calls (stubs/native).
        fun engine() = listOf("gamepads_", "keyboards_", "mouses_").map { (PlaykeyInput::class.java.getDeclaredField(it).apply { isAccessible = true }.get(player.input_manager) as Map<*, *>).keys }
        // Each device is added to the shadow before its message, so a listener asking for it finds
        // it; after idling, each PlaykeyInput map holds just the id of its kind.
        devices.forEach { inputManager.addInputDevice(it); tell(1, it.id) } // MSG_DEVICE_ADDED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(setOf(1), setOf(2), setOf(3)), engine())
        // Removing in the same order must empty all three maps.
        devices.forEach { inputManager.removeInputDevice(it.id); tell(2, it.id) } // MSG_DEVICE_REMOVED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptySet<Int>(), emptySet(), emptySet()), engine())

        // The console toggle left the menu folded, so it is expanded again to reach quit.
        overlay.findViewById<View>(R.id.menuExpand)!!.performClick()
        quit.performClick()
        assertTrue(player.isFinishing)
        // Destroying the player does not move the root by itself: it is restarted and resumed and
        // must show the game card again.
        controller.pause().stop().destroy()
        root.restart().resume()
        waitFor { shown() is GameCardFragment }
    }

    /**
     * Collects every semantics node of each Compose root (ViewRootForTest) while recursing through
     * ViewGroup children, then invokes the OnClick of the first node whose Text has an entry equal
     * to text; first() throws when none matches.
     */
    private fun click(view: View, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun nodes(v: View): List<SemanticsNode> = (v as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::all).orEmpty() +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty())
        nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper, its clock going on, while the app works on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Deadline of 10 s of real time. Each round advances the looper clock 20 ms and sleeps 5
        // ms so other threads progress; on timeout, the failure lists the requests seen, showing
        // where the flow stopped.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${server.requests.map { it.method + " " + it.path }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    companion object {
        /**
         * Shared by every test in the class and set once, before the first test.
         */
        private lateinit var server: CloudApiServer

        /** Started before the application is created, which builds its network client as it starts. */
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            // The geo check is answered with an empty body, and the server's URL goes into the
            // gamehost.url property for the app to read.
            server = CloudApiServer().answer("GET", "api/users/check_geo/", "")
            System.setProperty("gamehost.url", server.url)
        }
    }
}
