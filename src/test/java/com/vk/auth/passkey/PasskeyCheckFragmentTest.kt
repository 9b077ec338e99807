package com.vk.auth.passkey

import com.vk.auth.waitFor
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import games.my.cloud.R
import org.junit.Assert.assertEquals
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
 * OAuth host. The setting points that host at the social stand-in, which serves no HTTPS, so the
 * begin fails here; the screen shows the mapped error and offers its way out. A sandbox of its own: the kit keeps the API
 * config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.passkey"])
class PasskeyCheckFragmentTest : SocialStandInTest() {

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

    /** The host opens the passkey check of login "ann"'s sid-1; it waits until the begin has failed. */
    private fun openPasskeyCheck(alternative: PasskeyAlternative, login: String = "ann"): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        AuthLibBridge.authRouter!!.openPasskeyAuth(PasskeyCheckInfo(login, "sid-1", alternative, PasskeyWebAuthScreen.PASSKEY_OTP, false))
        val button = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_otp)
        waitFor("the begin's end") { button.text.isNotEmpty() }
        // Past the taps' shared lock, which an earlier tap may still hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }
}
