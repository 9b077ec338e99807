package com.vk.auth.delegates.validatephone

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.vk.auth.ValidatePhoneData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.auth.verification.otp.OTPCheckFragment
import com.vk.auth.waitFor
import games.my.cloud.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-phone-validation: the fast-login sheet's typed phone is validated by VkValidatePhoneDelegate
 * (auth.validatePhone on the social stand-in); the validated phone opens the sign-in host on its
 * code check (no second code is sent), and a right code signs in by the confirmed phone, closing the
 * host and the sheet. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.delegates.validatephone"])
class VkValidatePhoneDelegateTest : SocialStandInTest() {

    @Test
    fun theValidatedPhoneOpensTheHostsCodeCheckAndSignsIn() {
        val sheetHost = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VkFastLoginBottomSheetFragment.Builder().show(sheetHost.supportFragmentManager, "offerwall")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sheetHost.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
        waitFor("the phone entry") { sheet.phoneView.isShown }
        server.answer("auth.validatePhone", """{"sid":"sid-7","validation_type":"sms","delay":60000,"code_length":6}""")
        sheet.phoneView.phoneEditText.setText("9001234567")
        sheet.continueButton.performClick()

        val started = waitForStart(sheetHost)
        val data = started.getParcelableExtra<ValidatePhoneData>("validatePhoneData")!!
        assertEquals("sid-7", data.sid)
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>, started).setup().get()
        waitFor("the code check") { host.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
        assertEquals(1, server.calls.count { it.method == "auth.validatePhone" })

        server.answer("auth.validatePhoneConfirm", """{"sid":"sid-8"}""")
            .oauth("token", """{"access_token":"phone-token","user_id":8,"secret":"s","expires_in":86400}""", mapOf("grant_type" to "confirmed_phone"))
            .answer("account.getProfileShortInfo", """{"user_id":8,"first_name":"Ann"}""")
        host.requireViewById<EditText>(R.id.vk_check_code).setText("123456")
        // A second tap counts once the double-tap guard is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.requireViewById<Button>(R.id.vk_check_continue).performClick()
        waitFor("the sign-in") { server.calls.any { it.method == "/oauth/token" && it.params["sid"] == "sid-8" && it.params["grant_type"] == "confirmed_phone" } }
        // The signed-in phone closes the host and the sheet.
        waitFor("the host's end") { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        waitFor("the sheet's end") { sheetHost.supportFragmentManager.fragments.none { it is VkFastLoginBottomSheetFragment } }
    }

    private fun waitForStart(activity: FragmentActivity): android.content.Intent {
        var started: android.content.Intent? = null
        waitFor("the sign-in host") { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }
}
