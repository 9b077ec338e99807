package com.vk.auth.satauth

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import com.vk.auth.passport.VkPassportContract
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordState
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.superapp.api.dto.account.ProfileShortInfo
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * A super-app token whose user must still enter the password opens the ask-password screen, and
 * the password typed there signs in with the token's sid. A sandbox of its own: the kit keeps the
 * API config it reads first. The app is the program's own, which configures the kit at its start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.password.askpassword"])
class SatAskPasswordTest : SocialStandInTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTokenThatNeedsThePasswordOpensTheScreenAndTheTypedPasswordSignsIn() {
        server.answer("auth.validateSuperAppToken", """{"need_password":true,"token":"next-sid"}""")
            .oauth("token", """{"access_token":"user-token","user_id":5}""")

        val profile = ProfileShortInfo(5, "Ann", "Lee", "+7 *** 12", null, null, null, null)
        SatAuthController(SatAuthErrorView()).requestSatToken(VkPassportContract.PassportData(profile, "sat-1"), null, null)
        val started = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == VkAskPasswordActivity::class.java.name } }

        val activity = Robolectric.buildActivity(VkAskPasswordActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.supportFragmentManager.findFragmentByTag("AskPasswordFragment")!!.requireView()
        assertEquals("Ann Lee", form.requireViewById<TextView>(R.id.vk_ask_password_title).text.toString())
        assertEquals("+7 ··· 12", form.requireViewById<TextView>(R.id.vk_ask_password_subtitle).text.toString())

        form.requireViewById<VkAuthPasswordView>(R.id.vk_ask_password_input).passwordEditText.setText("secret-pw")
        form.requireViewById<View>(R.id.vk_ask_password_next_button).performClick()
        val call = await { server.calls.firstOrNull { it.method == "/oauth/token" } }

        assertEquals(listOf("password", "secret-pw", "next-sid"),
            listOf(call.params["grant_type"], call.params["password"], call.params["sid"]))
    }

    // The screen's state, saved and restored (a configuration change, process death), keeps its
    // login and whether the password is needed.
    @Test
    fun theAskPasswordStateKeepsItsLoginAndNeedPasswordWhenRestored() {
        val parcel = Parcel.obtain()
        AskPasswordState("ann@mail", "sid-1", true, null as AskPasswordData.ExtendedTokenData?).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = AskPasswordState.CREATOR.createFromParcel(parcel)
        assertEquals(listOf<Any?>("ann@mail", "sid-1", true), listOf(restored.login, restored.sid, restored.needPassword))
    }

    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came" }
            Thread.sleep(20)
        }
    }
}
