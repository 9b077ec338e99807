package com.vk.auth.loginconfirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.waitFor
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount

/**
 * sdk-login-confirmation: nothing in the first commit opens the screen; its opener hands it the
 * notice's code as "CODE", as createPresenter reads it. For a signed-in user it asks the social
 * stand-in what the sign-in is, shows the account and the device, and "allow" answers it and
 * shows the end screen; a failed answer's end screen retries it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.loginconfirmation"])
class LoginConfirmationFragmentTest : SocialStandInTest() {

    /** The opener shows the confirmation of notice 42 for a signed-in user; it waits for the account. */
    private fun open(): LoginConfirmationFragment {
        SuperappBridges.authBridge = SignedInAccount
        server.answer("auth.getAuthByNotifyInfo",
            """{"status":0,"os":"Android 14","browser":" ","first_name":"Anna","last_name":"K","masked_phone":"+7 *** 11-22"}""")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val screen = LoginConfirmationFragment().apply { arguments = Bundle().apply { putInt("CODE", 42) } }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        waitFor("the account") { screen.requireView().requireViewById<TextView>(R.id.user_name).text.toString() == "K Anna" }
        return screen
    }

    private fun LoginConfirmationFragment.statusTitle(): String? = requireView().let { view ->
        view.requireViewById<TextView>(R.id.title).text.toString().takeIf { view.requireViewById<View>(R.id.status_container).visibility == View.VISIBLE }
    }

    @Test
    fun aSignInFromAnotherDeviceIsShownAndAllowed() {
        val screen = open()
        val activity = screen.requireActivity()
        assertEquals("42", server.calls.last { it.method == "auth.getAuthByNotifyInfo" }.params["code"])
        // A blank browser is left out of the list.
        assertEquals(listOf(InfoItem(activity.getString(R.string.vk_auth_login_confirmation_param_os), "Android 14")), screen.infoAdapter.items)

        server.answer("auth.confirmAuthByNotify", "1")
        screen.allowButton.performClick()
        waitFor("the end screen") { screen.statusTitle() == activity.getString(R.string.vk_auth_login_confirmation_success_allow) }
        assertEquals("1", server.calls.last { it.method == "auth.confirmAuthByNotify" }.params["allow"])
    }

    @Test
    fun aFailedDenialIsRetriedFromItsEndScreen() {
        val screen = open()
        server.error("auth.confirmAuthByNotify", 9, "Flood control")
        screen.denyButton.performClick()
        waitFor("the error screen") { screen.statusTitle() == screen.getString(R.string.vk_auth_login_confirmation_error_deny) }

        server.answer("auth.confirmAuthByNotify", "1")
        screen.requireView().requireViewById<View>(R.id.button).performClick()
        waitFor("the denial") { screen.statusTitle() == screen.getString(R.string.vk_auth_login_confirmation_success_deny) }
        assertEquals(listOf("0", "0"), server.calls.filter { it.method == "auth.confirmAuthByNotify" }.map { it.params["allow"] })
    }
}
