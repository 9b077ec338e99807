/*
 * Robolectric tests of the account migration sheet. Each test builds an InitStructure with an
 * icon, a title and a token, shows OdnoklassnikiToVkcFragment with it, and waits for the recycler
 * to appear once the server's auth.getUserInfoByPhone answer reaches the presenter. The answer's
 * flow_type decides what continue does: "password" starts the ask-password activity, and
 * "validate" sends auth.validatePhone with the sid from the first answer.
 */
package com.vk.auth.ui.odnoklassniki

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.waitFor
import com.vk.superapp.api.dto.auth.FlowType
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
 * sdk-account-migration: the migration sheet a partner network's app opens with its token
 * (initStructure) asks the social stand-in for the accounts of that token's phone, shows the one
 * found, chosen, and its continue (flow "password") opens the ask-password screen for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.odnoklassniki"])
class OdnoklassnikiToVkcFragmentTest : SocialStandInTest() {

    @Test
    fun theAccountOfTheTokensPhoneShowsAndGoesOnToItsPassword() {
        // Registered before the sheet opens, because the lookup is sent as soon as the fragment
        // starts.
        server.answer(
            "auth.getUserInfoByPhone",
            """{"sid":"sid-ok","flow_type":"password","profile":{"first_name":"Ivan","last_name":"Petrov"},"hidden_phone_number":"+7 *** *** ** 45","is_old_service_phone_number":false}"""
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An 8 by 8 bitmap is enough for the icon the structure carries.
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        OdnoklassnikiToVkcFragment().apply {
            arguments = Bundle().apply { putParcelable("initStructure", InitStructure(icon, "Ivan OK", "", "sak-1")) }
        }.show(activity.supportFragmentManager, "migration")
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OdnoklassnikiToVkcFragment>().single()
        waitFor("the accounts") { fragment.recycler.visibility == View.VISIBLE }

        // The token parameter of the last lookup is the one passed in the structure.
        assertEquals("sak-1", server.calls.last { it.method == "auth.getUserInfoByPhone" }.params["token"])
        assertEquals("Ivan OK", fragment.title.text.toString())
        val state = fragment.presenter.state
        assertEquals(FlowType.PASSWORD, state.flowType)
        assertEquals("sid-ok", state.sid)
        // The full name is the first and last name joined by a space.
        assertEquals(listOf("Ivan Petrov"), state.userList.map { it.fullName })
        // With a single account, that account is already chosen, so login is enabled without a
        // tap.
        assertTrue(state.userList.single().chosen)
        assertTrue(fragment.loginButton.isEnabled)
        // A row tap selects its account again through MultiClickListener kind 1.
        fragment.recycler.getChildAt(0).performClick()
        // The tap produces a new state object (compared by identity), and the account is still
        // chosen.
        assertTrue(fragment.presenter.state !== state && fragment.presenter.state.userList.single().chosen)

        fragment.loginButton.performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        // Only the started component's class is compared; extras are not checked.
        assertEquals(VkAskPasswordActivity::class.java.name, started.component!!.className)
    }

    /** Flow "validate": continue validates the phone with the sid, and PresenterRunnable ends the button's progress. */
    @Test
    fun aPhoneToValidateIsSentAndTheButtonComesBack() {
        server.answer(
            "auth.getUserInfoByPhone",
            """{"sid":"sid-v","flow_type":"validate","profile":{"first_name":"Ivan","last_name":"Petrov"},"hidden_phone_number":"+7 *** *** ** 45","is_old_service_phone_number":false}"""
        )
        // Registered up front, since validation is requested by the continue click.
        server.answer("auth.validatePhone", """{"sid":"sid-v2","validation_type":"sms","delay":60000,"code_length":6}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        OdnoklassnikiToVkcFragment().apply {
            arguments = Bundle().apply { putParcelable("initStructure", InitStructure(icon, "Ivan OK", "", "sak-2")) }
        }.show(activity.supportFragmentManager, "migration")
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<OdnoklassnikiToVkcFragment>().single()
        waitFor("the accounts") { fragment.recycler.visibility == View.VISIBLE }

        fragment.loginButton.performClick()
        // Waits for both the request and the button becoming clickable again, which shows that its
        // progress has ended.
        waitFor("the validation") { server.calls.any { it.method == "auth.validatePhone" } && fragment.loginButton.isClickable }
        // The validation carries the sid from the lookup answer, not the one from the validation
        // answer.
        assertEquals("sid-v", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
    }
}
