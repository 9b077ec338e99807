package games.my.cloud

import android.app.QueuedWork
import android.view.KeyEvent
import androidx.compose.ui.graphics.luminance
import androidx.navigation.findNavController
import games.my.cloud.feature_auth.tv.AuthTVFragment
import games.my.cloud.feature_library.LibraryFragment
import games.my.cloud.feature_onboarding.tv.OnboardingTVFragment
import games.my.cloud.feature_search.FilterFragment
import games.my.cloud.feature_settings.logout.LogoutTVFragment
import games.my.cloud.feature_settings.promocode.tv.PromocodeTVFragment
import games.my.cloud.feature_settings.quit.QuitTVFragment
import games.my.cloud.feature_tariff.picker.TariffPickerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer
import java.io.File

/** The TV build (Surefire's tv execution) from its start, over the cloud API stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartOnTvTest {

    @Test
    @Config(qualifiers = "w960dp-h540dp")
    fun theTvAppShowsItsOnboardingThenSignsInByItsCodeOnceIntoTheLibraryWhoseSideNavigationOpensPromoCodeWhoseSideNavigationLeadsBack() {
        val started = System.currentTimeMillis()
        val start = AppStart()
        start.waitFor { start.screen is OnboardingTVFragment }
        // Next, or the intro video's end or failure, leads to the code sign-in
        if (start.texts().contains("Next")) start.click("Next")

        start.waitFor { start.screen is AuthTVFragment && "K7Q2" in start.texts() }
        // the QR of the pairing page is drawn beside the code
        assertTrue(File(System.getProperty("java.io.tmpdir")).listFiles { f -> f.name.startsWith("qrcode") && f.lastModified() >= started - 1000 }!!.isNotEmpty())
        // the steps with the code, the divider's "or" and the QR with its text stand side by side, and New code has its height
        val code = start.bounds("K7Q2").single()
        val qr = start.bounds("Point your phone's camera at the code").single()
        assertTrue(code.width > 0 && start.bounds("or").any { it.left >= code.right && it.right <= qr.left })
        assertTrue(start.bounds("New code").single().height > 0)
        val nav = start.activity.findNavController(R.id.nav_host_fragment)
        var toLibrary = 0
        nav.addOnDestinationChangedListener { _, destination, _ -> if (destination.id == R.id.libraryFragment) toLibrary++ }
        // a phone confirms the code: the next poll gets the sign-in code, and the TV signs in
        server.answer("POST", "tvauth/forward/verify", """{"status":"ok","oauth2_code":"c3"}""")
        start.waitFor { start.screen is LibraryFragment && "Chess" in start.texts() }
        assertEquals("""{"client_id":"YOUR_OAUTH_CLIENT_ID","code":"c3"}""", server.requests.last { it.path.endsWith("oauth/token") }.body)
        // it lands once, and the sign-in screens have left the back stack
        assertEquals(1, toLibrary)
        assertTrue(nav.currentBackStack.value.none { it.destination.id == R.id.auth_graph || it.destination.id == R.id.authTVFragment })
        // the side menu leads on; the phone's bottom bar is not there
        assertFalse(start.activity.findViewById<android.view.View>(R.id.bnvRoot)?.isShown == true)

        start.activity.findViewById<android.view.View>(R.id.nav_promocode)!!.performClick()
        start.waitFor { start.screen is PromocodeTVFragment && start.bounds("Enter a promo code").any { it.width > 0 } }
        // its side menu stands beside its content, whose title reads light on the dark background
        val promo = start.screen!!.requireView()
        assertTrue(promo.requireViewById<android.view.View>(R.id.content_compose_view).left >= promo.requireViewById<android.view.View>(R.id.nav_library).right)
        assertTrue(start.colour("Enter a promo code").luminance() > 0.5f)
        // the promo code screen's side menu leads back to the games
        start.screen!!.requireView().requireViewById<android.view.View>(R.id.nav_library).performClick()
        start.waitFor { start.screen is LibraryFragment }
        start.activity.onBackPressed()
        start.waitFor { start.screen is QuitTVFragment }
    }

    @Test
    fun onASlowStorageTheCodeSignInSendsNoRefreshOfItsOwnAndItsUserStaysSignedInThoughTheStandInAnswersNoRefresh() {
        val refreshes = server.requests.count { it.path == "/token" }
        val start = atTheCodeScreen()
        // a slow storage: each preference write waits on the write queue, held 100 ms at a time, so the tokens
        // that the sign-in stores one by one are read back between the writes
        var slow = true
        QueuedWork.queue(object : Runnable { override fun run() { Thread.sleep(100); if (slow) QueuedWork.queue(this, false) } }, false)
        try { destinationsOfTheConfirmedCode(start) } finally { slow = false }
        server.answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
        // the sign-in sent no refresh of its own (the stand-in answers none), and the side menu shows the user
        assertEquals(refreshes, server.requests.count { it.path == "/token" })
        start.waitFor { "ID 7" in start.texts() }
    }

    @Test
    fun eachOfRepeatedCodeSignInsEntersTheLibraryOnceThoughTheUserIsWrittenAgainWhileTheCodeScreenLives() {
        repeat(3) {
            server.answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
            val start = atTheCodeScreen()
            val destinations = destinationsOfTheConfirmedCode(start)
            // the user is written by the sign-in and again by each start's reload, while the code screen still lives
            val settled = System.currentTimeMillis() + 300
            start.waitFor { System.currentTimeMillis() > settled }
            // the code screen (the listener is told the current one) and then the library, once
            assertEquals(listOf(R.id.authTVFragment, R.id.libraryFragment), destinations)
            val nav = start.activity.findNavController(R.id.nav_host_fragment)
            assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.libraryFragment })
            start.activity.onBackPressed()
            start.waitFor { start.screen is QuitTVFragment }

            // signed out, past the intro again: the next start signs in anew
            runBlocking { start.activity.userRepository.logOut() }
            start.app.getSharedPreferences("onboardingPrefs", 0).edit().clear().commit()
            start.activity.finish()
        }
        server.answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
    }

    @Test
    fun theLibrarysSignOutAsksTheTvsQuestionAndEndsOnTheCodeScreenWithANewCodeWhoseSignInEntersTheLibraryOnce() {
        val start = AppStart(signedIn = true)
        start.waitFor { start.screen is LibraryFragment && "Chess" in start.texts() }
        start.activity.findViewById<android.view.View>(R.id.login)!!.performClick()
        start.waitFor { start.screen is LogoutTVFragment }
        logOutEndsOnANewCodeWhoseSignInEntersTheLibraryOnce(start)
    }

    @Test
    fun theSearchsSignOutAsksTheTvsQuestionWhoseStayKeepsTheSearchAndWhoseLogOutEndsOnTheCodeScreen() {
        val start = AppStart(signedIn = true)
        start.waitFor { start.screen is LibraryFragment }
        start.activity.findViewById<android.view.View>(R.id.nav_search)!!.performClick()
        start.waitFor { start.screen is FilterFragment && "ID 7" in start.texts() }
        val signOut = { start.screen!!.requireView().requireViewById<android.view.View>(R.id.login).performClick() }
        signOut()
        start.waitFor { start.screen is LogoutTVFragment }
        start.click("Stay")
        start.waitFor { start.screen is FilterFragment && "ID 7" in start.texts() }
        signOut()
        start.waitFor { start.screen is LogoutTVFragment }
        logOutEndsOnANewCodeWhoseSignInEntersTheLibraryOnce(start)
    }

    @Test
    fun theSideNavigationListsThePlansAndBackFromTheLibraryAsksToQuitAndEndsTheApp() {
        val start = AppStart(signedIn = true)
        start.waitFor { start.screen is LibraryFragment }
        start.activity.findViewById<android.view.View>(R.id.nav_plans)!!.performClick()
        start.waitFor { start.screen is TariffPickerFragment && "Month" in start.texts() }

        start.activity.onBackPressed()
        start.waitFor { start.screen is LibraryFragment }
        start.activity.onBackPressed()
        start.waitFor { start.screen is QuitTVFragment }
        start.click("Quit")
        assertTrue(start.activity.isFinishing)
    }

    @Test
    fun theSearchScreensSideMenuOpensThePlansAsTheLibrarysDoes() {
        val start = AppStart(signedIn = true)
        start.waitFor { start.screen is LibraryFragment }
        start.activity.findViewById<android.view.View>(R.id.nav_search)!!.performClick()
        start.waitFor { start.screen is FilterFragment && start.activity.findViewById<android.view.View>(R.id.nav_settings)?.isShown == true }
        start.activity.findViewById<android.view.View>(R.id.nav_settings)!!.performClick()
        start.waitFor { start.screen is TariffPickerFragment }
    }

    @Test
    fun newCodeReplacesTheEarlierCodesPollSoItsConfirmationExchangesTheCodeOnceAndEntersTheLibraryOnce() {
        val start = atTheCodeScreen()
        // the earlier code's poll is running when New code is tapped
        val polled = server.requests.size
        start.waitFor { server.requests.drop(polled).any { it.path.endsWith("tvauth/forward/verify") } }
        server.answer("POST", "tvauth/forward/init", """{"status":"ok","code":"M4P8","token":"pull2"}""")
        start.click("New code")
        start.waitFor { "M4P8" in start.texts() }
        val asked = server.requests.size
        val destinations = destinationsOfTheConfirmedCode(start)
        // time for another poll's check
        val settled = System.currentTimeMillis() + 1500
        start.waitFor { System.currentTimeMillis() > settled }
        assertEquals(1, server.requests.drop(asked).count { it.path.endsWith("oauth/token") })
        assertEquals(listOf(R.id.authTVFragment, R.id.libraryFragment), destinations)
        server.answer("POST", "tvauth/forward/init", """{"status":"ok","code":"K7Q2","token":"pull1"}""")
            .answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
    }

    @Test
    fun oneBackOnTheCodeScreenLeavesOnlyItForTheOnboarding() {
        val start = atTheCodeScreen()

        start.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        start.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        assertEquals(R.id.onboardingTVFragment, start.activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** A fresh start, through the TV onboarding, at the code screen showing the stand-in's code K7Q2. */
    private fun atTheCodeScreen(): AppStart {
        val start = AppStart()
        start.waitFor { start.screen is OnboardingTVFragment }
        if (start.texts().contains("Next")) start.click("Next")
        start.waitFor { start.screen is AuthTVFragment && "K7Q2" in start.texts() }
        return start
    }

    /** On the TV's sign-out question, Log out ends on the code screen with a new code, whose sign-in enters the library once. */
    private fun logOutEndsOnANewCodeWhoseSignInEntersTheLibraryOnce(start: AppStart) {
        server.answer("POST", "tvauth/forward/init", """{"status":"ok","code":"M4P8","token":"pull2"}""")
        start.click("Log out")
        start.waitFor { start.screen is AuthTVFragment && "M4P8" in start.texts() }
        val destinations = destinationsOfTheConfirmedCode(start)
        // the code screen (the listener is told the current one) and then the library, once
        assertEquals(listOf(R.id.authTVFragment, R.id.libraryFragment), destinations)
        server.answer("POST", "tvauth/forward/init", """{"status":"ok","code":"K7Q2","token":"pull1"}""")
            .answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
    }

    /** On the code screen, the stand-in confirms the code; the destinations from the code screen on, once the library shows. */
    private fun destinationsOfTheConfirmedCode(start: AppStart): List<Int> {
        val destinations = mutableListOf<Int>()
        start.activity.findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        server.answer("POST", "tvauth/forward/verify", """{"status":"ok","oauth2_code":"c3"}""")
        start.waitFor { start.screen is LibraryFragment && "Chess" in start.texts() }
        return destinations
    }

    companion object {
        private lateinit var server: CloudApiServer

        /** Started before the application is created, which builds its network client as it starts. */
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            server = CloudApiServer().answer("GET", "api/users/check_geo/", "")
                .answer("POST", "tvauth/forward/init", """{"status":"ok","code":"K7Q2","token":"pull1"}""")
                .answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
                .answer("POST", "oauth/token", """{"user_id":"u3","access_token":"a3","access_token_expires_in":3600,
                    "refresh_token":"r3","refresh_token_expires_in":86400}""")
                .answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
                .answer("GET", "api/banners", "[]").answer("GET", "api/cards/", "[]")
                .answer("GET", "api/games/", """{"count":1,"next":null,"results":[{"id":5,"name":"Chess"}]}""")
                .answer("GET", "api/plans/", """[{"id":11,"name":"Month","slug":"month","price":"499","plan_type":1}]""")
            System.setProperty("gamehost.url", server.url)
        }
    }
}
