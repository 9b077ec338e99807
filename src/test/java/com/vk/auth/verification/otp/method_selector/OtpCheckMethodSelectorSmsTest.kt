/*
 * Opens the push code check straight from the router, switches to SMS through its other-way sheet
 * and supplies the SMS through the user consent flow, which the test drives with a broadcast and
 * an activity result. The SMS send leads to a receiver for SMS_RETRIEVED_ACTION; the broadcast
 * carrying the consent intent makes the screen start that intent for a result, and the result
 * holding the message text gives the code. The sids chain from the push reply's sid-2 to the SMS
 * send, the SMS reply's sid-4 to the check, and the check reply's sid-5 to the sign-in.
 */
package com.vk.auth.verification.otp.method_selector

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.vk.auth.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.method_selection.impl.MethodSelectionBottomSheetFragment
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-otp-verify: on the code check with the method selector, another way chosen sends the code by
 * SMS (ecosystem.sendOtpSms); the SMS the user lets be read (the SMS user consent) types the code,
 * which is checked and signs in. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.verification.otp.method_selector.sms"])
class OtpCheckMethodSelectorSmsTest : SocialStandInTest() {

    @Test
    fun anSmsCodeIsReadFromTheSms() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // One method with no can_fallback field; the sheet shows it plus the extra row, two rows
        // in all.
        server.answer("ecosystem.getVerificationMethods", """{"methods":[{"name":"sms","priority":1,"timeout":0,"info":"+7 *** ***-11-22"}]}""")
        // Needed because the check opens on PUSH and sends a push code first.
        server.answer("ecosystem.sendOtpPush", """{"sid":"sid-2","status":1,"code_length":4,"info":"Pixel 8"}""")
        server.answer("ecosystem.sendOtpSms", """{"sid":"sid-4","status":1,"code_length":6,"info":"+7 *** ***-11-22"}""")
        // Set in advance, since the code read from the SMS is checked without any tap.
        server.answer("ecosystem.checkOtp", """{"sid":"sid-5"}""")
        AuthLibBridge.authRouter!!.openPhoneVerification(AuthData.PhoneAuth("79990001122", "79990001122", "sid-1"), VerificationMethodTypes.PUSH)
        waitFor("the sent code") { server.calls.any { it.method == "ecosystem.sendOtpPush" } }
        // Idling lets the push screen settle before its other-way view is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<View>(R.id.confirm_another_way).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 2 }
        // Row 0 is the only method, SMS.
        list()!!.getChildAt(0).performClick()
        // The SMS send carries sid-2, the push send's reply, not the original sid-1.
        waitFor("the SMS") { server.calls.any { it.method == "ecosystem.sendOtpSms" && it.params["sid"] == "sid-2" } }
        // The sent SMS's answer registers the consent receiver once it is read.
        waitFor("the SMS listener") { shadowOf(activity.application).registeredReceivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) } }

        // The same Intent object is later passed to receiveResult as the request the screen
        // started.
        val consent = Intent("consent")
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION)
        // Idling delivers the broadcast, after which the screen starts the consent intent for a
        // result.
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's action shows it is the one taken from EXTRA_CONSENT_INTENT.
        assertEquals("consent", shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        // The six-digit 123456 in the message text matches code_length 6 from the SMS reply and
        // becomes the checked code.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code 123456, don't tell anyone"))
        waitFor("the sign-in") { server.calls.any { it.method == "/oauth/token" && it.params["sid"] == "sid-5" } }
        // The check carries sid-4 from the SMS reply and names sms as its method, so the switch of
        // method reached the check.
        assertEquals(listOf("sid-4", "123456", "sms"), server.calls.last { it.method == "ecosystem.checkOtp" }.let {
            listOf(it.params["sid"], it.params["code"], it.params["verification_method"]) })
    }
}
