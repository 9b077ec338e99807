package com.vk.auth.passkey

import com.vk.auth.waitFor
import android.app.ProgressDialog
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.core.util.releaseSharedClickLock
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import games.my.cloud.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.social.SocialStandInTest

/**
 * sdk-passkey: the host's router opens the passkey check, which begins the passkey sign-in on the
 * OAuth host. The setting points that host at the social stand-in; where it has no answer for the
 * check's sid the begin fails, and the screen shows the mapped error and offers its way out. A sandbox of its own: the kit keeps the API
 * config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.passkey"])
class PasskeyCheckFragmentTest : SocialStandInTest() {

    /** The checks' taps leave the kit's shared click lock set; later tests start with fresh clocks. */
    @After
    fun releaseClickLock() = releaseSharedClickLock()

    @Test
    fun aFailedPasskeyBeginOffersTheWaysOutByRestoreAndByPhone() {
        val activity = openPasskeyCheck(PasskeyAlternative.PASSWORD_ONLY)
        val alternative = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_otp)

        assertEquals(activity.getString(R.string.vk_passkey_dialog_title), activity.requireViewById<TextView>(R.id.vk_passkey_check_title).text.toString())
        assertEquals(activity.getString(R.string.vk_passkey_default_primary), alternative.text.toString())
        // The failure itself is shown as the common errors map it.
        assertEquals(activity.getString(R.string.vk_error_view_message),
            ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString())
        alternative.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VkBrowserActivity::class.java.name, started.component?.className)
        val url = Uri.parse(started.getBundleExtra("args")!!.getString(VkBrowserFragment.KEY_URL))
        assertEquals("/restore/", url.path)
        assertEquals("ann", url.getQueryParameter("login"))

        // The way out by phone validates the login's phone for the check's sid and goes on with
        // the phone's code: the flow keeps the phone and the validation's sid, the sign-in by phone.
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms"}""")
        val phoneCheck = openPasskeyCheck(PasskeyAlternative.PHONE, "+79001234567")
        phoneCheck.requireViewById<Button>(R.id.vk_passkey_check_enter_otp).performClick()
        val data = (phoneCheck as DefaultAuthActivity).authConfig.dataHolder
        waitFor("the phone validation") { data.sid != null }

        val call = server.calls.last { it.method == "auth.validatePhone" }
        assertEquals(listOf("sid-1", "+79001234567", "1"), listOf(call.params["sid"], call.params["phone"], call.params["validate_silently"]))
        assertEquals(listOf("+79001234567", "sid-2"), listOf(data.phone, data.sid))
        assertEquals(JalsaVelSource.BY_PHONE, data.userInfoOverride.jalsaVelSource)
    }

    // The check's sid goes to the stand-in's passkey_begin: its error shows the failed check, Try again
    // begins again, and the server's passkey data starts the sign-in (no platform passkey answer on
    // this host), the screen showing the passkey sign-in without buttons.
    @Test
    fun aRefusedPasskeyBeginIsTriedAgainAndItsPasskeyDataStartsTheSignIn() {
        server.passkeyBegin("""{"error":{"error_code":104,"error_msg":"Not found"}}""", mapOf("sid" to "sid-3"))
        val activity = openPasskeyCheck(PasskeyAlternative.PASSWORD, sid = "sid-3")
        val title = activity.requireViewById<TextView>(R.id.vk_passkey_check_title)
        val retry = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_passkey)
        assertEquals(activity.getString(R.string.vk_passkey_dialog_title), title.text.toString())

        server.passkeyBegin("""{"passkey_data":"{\"challenge\":\"abc\"}","sid":"sid-4"}""", mapOf("sid" to "sid-3"))
        retry.performClick()
        waitFor("the sign-in's start") { server.calls.any { "passkey_screen_open" in it.params["events"].orEmpty() } }

        assertEquals(2, server.calls.count { it.method == "/passkey_begin" && it.params["sid"] == "sid-3" })
        assertEquals(activity.getString(R.string.vk_passkey_fallback_title), title.text.toString())
        assertEquals(View.GONE, retry.visibility)
    }

    // While the begin is out the page's progress dialog shows; once the begin has failed it goes.
    @Test
    fun theProgressShowsWhileThePasskeyBeginIsOut() {
        val held = server.hold("/passkey_begin")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val progress = try {
            AuthLibBridge.authRouter!!.openPasskeyAuth(PasskeyCheckInfo("ann", "sid-1", PasskeyAlternative.PASSWORD, PasskeyWebAuthScreen.PASSKEY_OTP, false))
            waitFor("the begin's call") { server.calls.any { it.method == "/passkey_begin" } }
            ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        } finally {
            held.countDown()
        }
        assertTrue(progress.isShowing)

        val button = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_otp)
        waitFor("the begin's end") { button.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(progress.isShowing)
    }

    /** The host opens the passkey check of login "ann"'s sid-1 (or [sid]); it waits until the begin has failed. */
    private fun openPasskeyCheck(alternative: PasskeyAlternative, login: String = "ann", sid: String = "sid-1"): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        AuthLibBridge.authRouter!!.openPasskeyAuth(PasskeyCheckInfo(login, sid, alternative, PasskeyWebAuthScreen.PASSKEY_OTP, false))
        val button = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_otp)
        waitFor("the begin's end") { button.text.isNotEmpty() }
        // Past the taps' shared lock, which an earlier tap may still hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }
}
