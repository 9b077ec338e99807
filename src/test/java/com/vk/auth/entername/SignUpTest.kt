package com.vk.auth.entername

import account.AuthAccount
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.vk.auth.R
import com.vk.auth.enterpassword.EnterPasswordFragment
import com.vk.auth.existingprofile.ExistingProfileNeedPasswordFragment
import com.vk.auth.ui.VkAuthPhoneView
import com.vk.auth.verification.otp.OTPCheckFragment
import com.vk.auth.waitFor
import com.vk.auth.handlers.AuthResultCallback
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.core.util.releaseSharedClickLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stubs.social.SocialStandInTest
import java.time.Duration

/**
 * sdk-sign-up, in a sandbox of its own (the kit keeps the API config it reads first); the profile
 * screen's package is left uninstrumented, as it compares the birthday with the real time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.enterpassword"])
class SignUpTest : SocialStandInTest() {

    @Suppress("UNCHECKED_CAST")
    private fun openHost() = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()

    /** The landing's Sign up, then [number] on the phone step, sent: the code check opens. */
    private fun FragmentActivity.signUpToTheCodeCheck(number: String) = apply {
        requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        requireViewById<VkAuthPhoneView>(R.id.vk_auth_enter_phone_view).phoneEditText.setText(number)
        requireViewById<View>(R.id.vk_auth_enter_phone_continue).performClick()
        waitFor("the code check") { supportFragmentManager.fragments.any { it is OTPCheckFragment } }
    }

    /** The right code typed on the code check and sent. */
    private fun FragmentActivity.sendTheCode() {
        requireViewById<EditText>(R.id.vk_check_code).setText("123456")
        requireViewById<View>(R.id.vk_check_continue).performClick()
    }

    /** The profile step's names and birthday typed; the gender is left as it is. */
    private fun FragmentActivity.typeTheProfile(firstName: String, lastName: String, birthday: String) {
        requireViewById<EditText>(R.id.vk_auth_enter_profile_first_name).setText(firstName)
        requireViewById<EditText>(R.id.vk_auth_enter_profile_last_name).setText(lastName)
        requireViewById<EditText>(R.id.vk_auth_enter_profile_birthday).setText(birthday)
    }

    /** The code check's taps leave the kit's shared click lock set; later tests start with fresh clocks. */
    @After
    fun releaseClickLock() = releaseSharedClickLock()

    // The welcome screen's sign-up leads through the strategy's data screens (name and birthday,
    // then the password) to auth.signup at the social stand-in; the new account signs in by its
    // phone and password and the registered callback hears it.
    @Test
    fun aSignUpRunsThroughItsStepsToTheSignUpCall() {
        server.answer("auth.signup", """{"mid":77}""")
            .oauth("token", """{"access_token":"new-token","user_id":77,"secret":"s","expires_in":86400}""",
                mapOf("grant_type" to "password", "username" to "+79001234567", "password" to "secret-pass"))
            .answer("account.getProfileShortInfo", """{"user_id":77,"first_name":"Ann"}""")
        val heard = mutableListOf<AuthAccount>()
        val callback = AuthResultCallback({ heard += it }, {})
        AuthCallbackRegistry.add(callback)

        val activity = openHost()
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        // The phone step (tested below): its result as the phone's code check leaves it.
        val strategy = AuthLibBridge.signUpStrategy!!
        strategy.dataHolder.apply { phone = "+79001234567"; sid = "sid-1"; isPhoneConfirmed = true }
        strategy.nextStep()
        shadowOf(Looper.getMainLooper()).idle()

        // An empty profile is refused on the screen.
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_continue).performClick()
        assertEquals(View.VISIBLE, activity.requireViewById<TextView>(R.id.vk_auth_enter_profile_name_error).visibility)
        activity.typeTheProfile("Ann", "Lee", "05.03.1990")
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_gender_female_button).performClick()
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is EnterPasswordFragment })
        activity.requireViewById<EditText>(R.id.vk_auth_enter_password_field).setText("secret-pass")
        activity.requireViewById<EditText>(R.id.vk_auth_enter_password_repeat).setText("secret-pass")
        activity.requireViewById<View>(R.id.vk_auth_enter_password_continue).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no sign-in heard" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        AuthCallbackRegistry.remove(callback)

        val signUp = server.calls.single { it.method == "auth.signup" }.params
        assertEquals(listOf("Ann", "Lee", "05.03.1990", "1", "+79001234567", "secret-pass", "sid-1"),
            listOf("first_name", "last_name", "birthday", "sex", "phone", "password", "sid").map { signUp[it] })
        assertEquals(listOf("new-token" to 77L), heard.map { it.accessToken to it.uid.value })
    }

    // A back moves the sign-up's step back too: the toolbar's arrow from the profile to the code
    // check, whose continue opens the profile again, then the password; auth.signup carries both.
    @Test
    fun aBackToTheCodeCheckGoesOnToTheProfileAgain() {
        server.answer("auth.validatePhone", """{"sid":"sid-7","validation_type":"sms","delay":60000,"code_length":6}""")
            .answer("auth.validatePhoneConfirm", """{"sid":"sid-8"}""")
            .answer("auth.signup", """{"mid":78}""")
            .oauth("token", """{"access_token":"back-token","user_id":78,"secret":"s","expires_in":86400}""",
                mapOf("grant_type" to "password", "username" to "+19003217654", "password" to "back-pass-1"))
            .answer("account.getProfileShortInfo", """{"user_id":78,"first_name":"Bo"}""")
        val heard = mutableListOf<AuthAccount>()
        val callback = AuthResultCallback({ heard += it }, {})
        AuthCallbackRegistry.add(callback)
        val activity = openHost().signUpToTheCodeCheck("9003217654")
        activity.sendTheCode()
        waitFor("the profile step") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }

        val toolbar = activity.requireViewById<Toolbar>(R.id.vk_auth_toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it.contentDescription == "Back" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the first tap's click lock
        activity.requireViewById<View>(R.id.vk_check_continue).performClick()
        waitFor("the profile step again") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }
        activity.typeTheProfile("Bo", "Ray", "07.08.1991")
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_gender_female_button).performClick()
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_continue).performClick()
        waitFor("the password step") { activity.supportFragmentManager.fragments.any { it is EnterPasswordFragment } }
        activity.requireViewById<EditText>(R.id.vk_auth_enter_password_field).setText("back-pass-1")
        activity.requireViewById<EditText>(R.id.vk_auth_enter_password_repeat).setText("back-pass-1")
        activity.requireViewById<View>(R.id.vk_auth_enter_password_continue).performClick()
        waitFor("the sign-in") { heard.isNotEmpty() }
        AuthCallbackRegistry.remove(callback)

        val signUp = server.calls.last { it.method == "auth.signup" }.params
        assertEquals(listOf("Bo", "Ray", "07.08.1991", "back-pass-1"), listOf("first_name", "last_name", "birthday", "password").map { signUp[it] })
        assertEquals(listOf("back-token" to 78L), heard.map { it.accessToken to it.uid.value })
    }

    // The mailbox step, where the model asks for one: a taken name shows the reason and the free
    // names offered; a picked free one becomes the sign-up's e-mail and the profile step opens.
    @Test
    fun theMailboxStepOffersFreeNamesForATakenOne() {
        server.answer("email.checkUsername", """{"status":false,"reason":"Taken","suggestions":["ann.lee90","ann.lee.1990"]}""")
        val activity = openHost()
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        val strategy = AuthLibBridge.signUpStrategy!!
        strategy.dataHolder.apply { phone = "+79001234567"; sid = "sid-6"; isPhoneConfirmed = true; isEmailRequired = true }
        strategy.nextStep()
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<EditText>(R.id.vk_auth_create_email_username).setText("ann")
        activity.requireViewById<View>(R.id.vk_auth_create_email_continue).performClick()
        val suggests = activity.requireViewById<android.view.ViewGroup>(R.id.vk_auth_create_email_suggests)
        waitFor("the offered names") { suggests.childCount == 2 }
        assertEquals("Taken", activity.requireViewById<TextView>(R.id.vk_auth_create_email_error).text.toString())
        assertEquals(listOf("ann", "sid-6"), server.calls.last { it.method == "email.checkUsername" }.params.let { listOf(it["username"], it["sid"]) })

        server.answer("email.checkUsername", """{"status":true}""")
        suggests.getChildAt(1).performClick()
        activity.requireViewById<View>(R.id.vk_auth_create_email_continue).performClick()
        waitFor("the profile step") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }
        assertEquals("ann.lee.1990@vk.com", strategy.dataHolder.email)
    }

    // The phone step: the typed phone goes to auth.validatePhone, the code check opens, and a right
    // code (auth.validatePhoneConfirm) goes on to the profile step with the phone confirmed and the
    // reply's password rules.
    @Test
    fun thePhoneStepValidatesThePhoneAndChecksItsCode() {
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
            .answer("auth.validatePhoneConfirm", """{"sid":"sid-3","signup_params":{"min_password_length":10}}""")
        val activity = openHost().signUpToTheCodeCheck("9001234567")
        val phone = "+19001234567"
        assertEquals(phone, server.calls.last { it.method == "auth.validatePhone" }.params["phone"])

        activity.sendTheCode()
        waitFor("the profile step") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }
        assertEquals("sid-2", server.calls.last { it.method == "auth.validatePhoneConfirm" }.params["sid"])
        val data = AuthLibBridge.signUpStrategy!!.dataHolder
        assertEquals(listOf(phone, "sid-3", true, 10),
            listOf(data.phone, data.sid, data.isPhoneConfirmed, data.passwordPolicy?.minPasswordLength))
    }

    // The phone step's Continue returns while the stand-in holds auth.validatePhone's answer: the
    // step shows its progress (the phone and Continue closed), and the answer opens the code check.
    @Test
    fun thePhoneStepShowsItsProgressUntilTheAnswerOpensTheCodeCheck() {
        server.answer("auth.validatePhone", """{"sid":"sid-9","validation_type":"sms","delay":60000,"code_length":6}""")
        val held = server.hold("auth.validatePhone")
        val activity = openHost()
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = activity.requireViewById<VkAuthPhoneView>(R.id.vk_auth_enter_phone_view).phoneEditText
        phone.setText("9004445566")
        val proceed = activity.requireViewById<View>(R.id.vk_auth_enter_phone_continue)
        proceed.performClick()
        waitFor("the phone's validation") { server.calls.any { it.method == "auth.validatePhone" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false),
            listOf(phone.isEnabled, proceed.isEnabled, activity.supportFragmentManager.fragments.any { it is OTPCheckFragment }))

        held.countDown()
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
    }

    // A sign-up ended by the back arrows: Sign up again on the landing starts anew at the phone step,
    // and the new phone is validated with no sid of the last validation.
    @Test
    fun aSignUpStartedAgainFromTheLandingStartsAtThePhone() {
        server.answer("auth.validatePhone", """{"sid":"sid-7","validation_type":"sms","delay":60000,"code_length":6}""")
            .answer("auth.validatePhoneConfirm", """{"sid":"sid-8"}""")
        val activity = openHost().signUpToTheCodeCheck("9001112233")
        activity.sendTheCode()
        waitFor("the profile step") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }

        repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
        activity.signUpToTheCodeCheck("9003334455")
        assertEquals("", server.calls.single { it.method == "auth.validatePhone" && it.params["phone"]!!.endsWith("9003334455") }.params["sid"])
    }

    // A sign-up left at the password step with a gender picked, then Sign up again on the landing:
    // the new profile step shows no gender picked, and its Continue with none asks to fill in all
    // the fields and goes no further.
    @Test
    fun aSignUpStartedAgainKeepsNoGenderOfTheLast() {
        server.answer("auth.validatePhone", """{"sid":"sid-7","validation_type":"sms","delay":60000,"code_length":6}""")
            .answer("auth.validatePhoneConfirm", """{"sid":"sid-8"}""")
        val activity = openHost()
        activity.signUpToTheCodeCheck("9001112233").sendTheCode()
        waitFor("the profile step") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }
        activity.typeTheProfile("Ann", "Lee", "05.03.1990")
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_gender_female_button).performClick()
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_continue).performClick()
        waitFor("the password step") { activity.supportFragmentManager.fragments.any { it is EnterPasswordFragment } }
        repeat(4) { activity.onBackPressedDispatcher.onBackPressed() }

        activity.signUpToTheCodeCheck("9003334455")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the first code check's click lock
        activity.sendTheCode()
        waitFor("the profile step again") { activity.supportFragmentManager.fragments.any { it is EnterProfileFragment } }
        activity.typeTheProfile("Ann", "Lee", "05.03.1990")
        activity.requireViewById<View>(R.id.vk_auth_enter_profile_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the password step opened", activity.supportFragmentManager.fragments.none { it is EnterPasswordFragment })
        val error = activity.requireViewById<TextView>(R.id.vk_auth_enter_profile_name_error)
        assertEquals(View.VISIBLE to "Fill in all the fields", error.visibility to error.text.toString())
    }

    // A phone that already has an account: the confirm's answer names it, the existing-profile
    // screen shows it, and its password (a password grant for the phone) signs it in.
    @Test
    fun aPhoneWithAnAccountOffersToSignInToIt() {
        server.answer("auth.validatePhone", """{"sid":"sid-4","validation_type":"sms","delay":60000,"code_length":6}""")
            .answer("auth.validatePhoneConfirm", """{"sid":"sid-5","profile":{"first_name":"Ann","last_name":"Lee","has_password":true}}""")
            .oauth("token", """{"access_token":"old-token","user_id":55,"secret":"s","expires_in":86400}""",
                mapOf("grant_type" to "password", "password" to "old-pass", "sid" to "sid-5"))
            .answer("account.getProfileShortInfo", """{"user_id":55,"first_name":"Ann"}""")
        val heard = mutableListOf<AuthAccount>()
        val callback = AuthResultCallback({ heard += it }, {})
        AuthCallbackRegistry.add(callback)
        val activity = openHost().signUpToTheCodeCheck("9007654567")
        activity.sendTheCode()
        waitFor("the existing profile") { activity.supportFragmentManager.fragments.any { it is ExistingProfileNeedPasswordFragment } }
        assertEquals(listOf("Ann Lee", "+19007654567"), listOf(R.id.name, R.id.existing_no_password_phone_number)
            .map { activity.requireViewById<TextView>(it).text.toString() })

        activity.requireViewById<EditText>(R.id.existing_need_password_edittext).setText("old-pass")
        activity.requireViewById<View>(R.id.continue_btn).performClick()
        waitFor("the sign-in") { heard.isNotEmpty() }
        AuthCallbackRegistry.remove(callback)
        assertEquals(listOf("old-token" to 55L), heard.map { it.accessToken to it.uid.value })
    }

    // An existing profile whose login may be edited opens with the password empty: the password
    // can be typed, and the login waits for it.
    @Test
    fun anEditableExistingProfileTakesThePasswordTyped() {
        val activity = openHost()
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        AuthLibBridge.signUpStrategy!!.router.openExistingProfile(VkExistingProfileScreenData("+79001234567",
            VkExistingProfileScreenData.Profile("Ann Lee", null, null, true), loginEditable = true))
        shadowOf(Looper.getMainLooper()).idle()
        val password = activity.requireViewById<EditText>(R.id.existing_need_password_edittext)
        val login = activity.requireViewById<View>(R.id.continue_btn)
        assertEquals(true to false, password.isEnabled to login.isEnabled)
        password.setText("old-pass")
        assertTrue(login.isEnabled)
    }

    // "Send the code again", tapped twice while the server keeps the validation's sid: each tap
    // sends auth.validatePhone (none is answered from an earlier reply).
    @Test
    fun eachResendOfTheCodeSendsThePhoneValidation() {
        server.answer("auth.validatePhone", """{"sid":"sid-resend","validation_type":"sms","delay":60000,"code_length":6}""")
        val activity = openHost().signUpToTheCodeCheck("9005550011")
        val resend = activity.requireViewById<View>(R.id.vk_check_resend)
        repeat(2) { tap ->
            // The resend waits for the answer's delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            resend.performClick()
            // Continue opens again once the answer is in, so the next wait starts after its delay.
            waitFor("resend ${tap + 1}") {
                server.calls.count { it.method == "auth.validatePhone" && it.params["sid"] == "sid-resend" } == tap + 1 &&
                    activity.requireViewById<View>(R.id.vk_check_continue).isEnabled
            }
        }
    }
}
