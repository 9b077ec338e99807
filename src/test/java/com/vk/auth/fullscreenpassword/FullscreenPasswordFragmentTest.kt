package com.vk.auth.fullscreenpassword

import com.vk.auth.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.method_selection.impl.MethodSelectionBottomSheetFragment
import com.vk.auth.verification.otp.OTPCheckFragment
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
 * sdk-password-step: a phone the login entry's answer signs in password first opens the password
 * step; a refused password marks the field, and "verify by phone" validates the phone with the
 * step's sid (auth.validatePhone on the social stand-in) and opens the code check. A sandbox of its
 * own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.fullscreenpassword"])
class FullscreenPasswordFragmentTest : SocialStandInTest() {

    @Test
    fun aRefusedPasswordIsMarkedAndThePhoneWayOpensTheCodeCheck() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        AuthLibBridge.signUpRouter.skipLanding(true)
        shadowOf(Looper.getMainLooper()).idle()
        server.answer("auth.validateAccount", """{"sid":"sid-1","is_phone":true,"flows":["password","phone"]}""")
        activity.requireViewById<EditText>(R.id.enter_login_field).setText("79990001122")
        activity.requireViewById<Button>(R.id.enter_login_continue).performClick()
        waitFor("the password step") { activity.supportFragmentManager.fragments.any { it is FullscreenPasswordFragment } }
        shadowOf(Looper.getMainLooper()).idle()

        server.oauth("token", """{"error":"invalid_client","error_description":"Username or password is incorrect"}""")
        activity.requireViewById<EditText>(R.id.vk_password).setText("wrong")
        activity.requireViewById<View>(R.id.vk_auth_loading_button).performClick()
        val error = activity.requireViewById<View>(R.id.vk_password_error)
        waitFor("the refused password") { error.visibility == View.VISIBLE }
        val grant = server.calls.last { it.method == "/oauth/token" }
        assertEquals(listOf("password", "wrong"), listOf(grant.params["grant_type"], grant.params["password"]))

        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        activity.requireViewById<View>(R.id.vk_verify_by_phone).performClick()
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
    }

    /**
     * The password as a verification method offers the others: "verify another way" opens the method
     * selector for the step's sid, and the SMS code chosen there opens the code check.
     */
    @Test
    fun thePasswordAsAMethodSwitchesToAnother() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        server.answer("ecosystem.getVerificationMethods", """{"methods":[{"name":"sms","priority":1,"timeout":0,"info":"+7 *** ***-11-22"}]}""")
        AuthLibBridge.authRouter!!.openPasswordVerification(FullscreenPasswordParams("79990001122", "sid-5", true, true))
        activity.requireViewById<View>(R.id.vk_verify_by_phone).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 2 }
        assertEquals("sid-5", server.calls.last { it.method == "ecosystem.getVerificationMethods" }.params["sid"])
        list()!!.getChildAt(0).performClick()
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
    }
}
