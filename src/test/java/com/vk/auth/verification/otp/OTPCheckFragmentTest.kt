package com.vk.auth.verification.otp

import com.vk.auth.waitFor
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-otp-verify: a phone the login entry's answer signs in by code gets the code sent
 * (auth.validatePhone on the social stand-in) and the code check opens; a typed code is checked
 * (auth.validatePhoneConfirm): a wrong one shows the server's error, a right one goes on to the
 * sign-in by the confirmed phone. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.verification.otp"])
class OTPCheckFragmentTest : SocialStandInTest() {

    @Test
    fun theCodeIsSentAndTheTypedCodeChecked() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        AuthLibBridge.signUpRouter.skipLanding(true)
        shadowOf(Looper.getMainLooper()).idle()
        server.answer("auth.validateAccount", """{"sid":"sid-1","is_phone":true,"flows":["phone"]}""")
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        activity.requireViewById<EditText>(R.id.enter_login_field).setText("79990001122")
        activity.requireViewById<Button>(R.id.enter_login_continue).performClick()
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        val sent = server.calls.last { it.method == "auth.validatePhone" }
        assertEquals("sid-1", sent.params["sid"])
        assertEquals("79990001122", sent.params["phone"])

        val code = activity.requireViewById<EditText>(R.id.vk_check_code)
        val error = activity.requireViewById<TextView>(R.id.vk_check_error)
        val next = activity.requireViewById<Button>(R.id.vk_check_continue)
        // The resend waits for the answer's delay.
        assertTrue(!activity.requireViewById<TextView>(R.id.vk_check_resend).isEnabled)

        server.error("auth.validatePhoneConfirm", 1110, "Incorrect code")
        code.setText("000000")
        next.performClick()
        waitFor("the error") { error.text.toString() == "Incorrect code" }
        // The request locked the screen; its end (the base presenter's PresenterRunnable) frees it.
        assertTrue(next.isEnabled)
        val wrong = server.calls.last { it.method == "auth.validatePhoneConfirm" }
        assertEquals("sid-2", wrong.params["sid"])
        assertEquals("000000", wrong.params["code"])

        server.answer("auth.validatePhoneConfirm", """{"sid":"sid-3"}""")
        code.setText("123456")
        // A second tap counts once the double-tap guard is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        next.performClick()
        waitFor("the sign-in") { server.calls.any { it.method == "/oauth/token" && it.params["sid"] == "sid-3" } }
        assertEquals("", error.text.toString())
        // The check's VerificationStat put its flow, method and factor on the check's funnel screen.
        val fields = RegistrationFunnelsTracker.fieldsStore.screenFields[SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY].orEmpty()
        assertEquals(listOf("VERIFICATION_FLOW" to "auth", "VERIFICATION_TYPE" to "sms", "VERIFICATION_FACTOR_NUMBER" to "1"),
            fields.map { it.name.name to it.factValue })
    }
}
