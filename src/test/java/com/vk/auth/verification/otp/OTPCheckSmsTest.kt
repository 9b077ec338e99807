package com.vk.auth.verification.otp

import com.vk.auth.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import games.my.cloud.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-otp-verify: the phone code check asks for the SMS user consent when it opens; once the wait
 * is over another code is sent (auth.validatePhone), and the SMS the user lets be read types the
 * code, which is checked and signs in. A sandbox of its own (a package name no class has): the kit
 * keeps the API config it reads first, and the double-tap guard outlives a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.verification.otp.consent"])
class OTPCheckSmsTest : SocialStandInTest() {

    @Test
    fun theWaitOverANewCodeIsSentAndTheSmsTypesIt() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        AuthLibBridge.authRouter!!.openPhoneVerification(AuthData.PhoneAuth("79990001122", "79990001122", "sid-1"), VerificationMethodTypes.SMS)
        // Continue opens again once the answer is in.
        waitFor("the code") { server.calls.any { it.method == "auth.validatePhone" } && activity.requireViewById<View>(R.id.vk_check_continue).isEnabled }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.broadcastReceiver is SmsConsentReceiver })
        val resend = activity.requireViewById<TextView>(R.id.vk_check_resend)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        server.answer("auth.validatePhone", """{"sid":"sid-4","validation_type":"sms","delay":60000,"code_length":6}""")
        resend.performClick()
        waitFor("the new code") { server.calls.count { it.method == "auth.validatePhone" } == 2 && activity.requireViewById<View>(R.id.vk_check_continue).isEnabled }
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
