package com.vk.auth.verification.otp

import com.vk.auth.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-otp-verify: a phone the login entry's answer signs in by code gets the code sent
 * (auth.validatePhone on the social stand-in) and the code check opens; a typed code is checked
 * (auth.validatePhoneConfirm): a wrong one shows the server's error, a right one goes on to the
 * sign-in by the confirmed phone; once the wait is over another code is sent, and the SMS the user
 * lets be read (the SMS user consent, asked for when the check opens) types the code.
 * A sandbox of its own: the kit keeps the API config it reads first. In name order: the kit's
 * double-tap guard outlives a test, so the test whose clock runs furthest goes last.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
    }

    @Test
    fun theWaitOverANewCodeIsSentAndTheSmsTypesIt() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        server.calls.clear()
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        AuthLibBridge.authRouter!!.openPhoneVerification(AuthData.PhoneAuth("79990001122", "79990001122", "sid-1"), VerificationMethodTypes.SMS)
        waitFor("the code") { server.calls.any { it.method == "auth.validatePhone" } }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver is SmsConsentReceiver })
        val resend = activity.requireViewById<TextView>(R.id.vk_check_resend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        server.answer("auth.validatePhone", """{"sid":"sid-4","validation_type":"sms","delay":60000,"code_length":6}""")
        resend.performClick()
        waitFor("the new code") { server.calls.count { it.method == "auth.validatePhone" } == 2 }
        assertEquals("sid-2", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!resend.isEnabled)

        server.answer("auth.validatePhoneConfirm", """{"sid":"sid-5"}""")
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent")), SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code 654321, don't tell anyone"))
        waitFor("the sign-in") { server.calls.any { it.method == "/oauth/token" && it.params["sid"] == "sid-5" } }
        val confirm = server.calls.last { it.method == "auth.validatePhoneConfirm" }
        assertEquals(listOf("sid-4", "654321"), listOf(confirm.params["sid"], confirm.params["code"]))
    }
}
