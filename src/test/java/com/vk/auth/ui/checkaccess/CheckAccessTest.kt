/*
 * Drives CheckAccessBottomSheetFragment through its password and SMS factors against the test
 * server, and round-trips the SMS check's saved state through a Parcel. openSheet builds the
 * sign-in host, registers a listener that records tokens and shows the sheet for a
 * PasswordCheckData. Each test scripts the server's answer before the step that requests it. The
 * tests that open a sheet remove the listener as their last step. Tokens and screens arrive
 * asynchronously, so the tests poll for them with waitFor.
 */
package com.vk.auth.ui.checkaccess

import account.AuthAccount
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import codestate.CodeState
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener
import com.vk.auth.ui.password.accesscheck.PasswordCheckFragment
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData
import com.vk.auth.verification.checkaccess.SmsCheckAccessFragment
import com.vk.auth.waitFor
import games.my.cloud.R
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
 * sdk-check-access: the check-access sheet over the sign-in host starts the check
 * (auth.initPasswordCheck on the social stand-in). A password check shows the account; the typed
 * password goes to auth.checkAccess with the super-app token, its token reaches the listeners and
 * the sheet closes. Where the server answers that the check goes by SMS, the SMS code check opens
 * in the sign-in host ("validateAccessData"); its typed code goes to auth.checkAccess and the
 * granted check closes the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.checkaccess"])
class CheckAccessTest : SocialStandInTest() {

    /**
     * Tokens the listener has heard, in order. The tests compare the whole list, so a second token
     * would fail them.
     */
    private val tokens = mutableListOf<String>()
    private val listener = object : AuthResultListener {
        override fun onToken(token: String) {
            tokens += token
        }

        // Only onToken is used here; each other callback does nothing.
        override fun onDismiss() = Unit
        override fun onRetry() = Unit
        override fun onBack() = Unit
        override fun onSkip() = Unit
        override fun onAccountSelected(account: AuthAccount) = Unit
        override fun onCancel() = Unit
        override fun onRestart() = Unit
    }

    private fun openSheet(): CheckAccessBottomSheetFragment {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // The listener is added before the sheet shows, so no token can arrive without being
        // heard.
        AuthCallbackRegistry.add(listener)
        // The sheet gets token sat-1, which both checks later expect as the token parameter of
        // auth.checkAccess.
        CheckAccessBottomSheetFragment.show(activity.supportFragmentManager, PasswordCheckData("sat-1", requestAccessFactor = true))
        // Idling the main looper commits the show, so findFragmentByTag can find the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("CheckAccessBottomSheetFragment") as CheckAccessBottomSheetFragment
    }

    @Test
    fun thePasswordIsChecked() {
        server.answer("auth.initPasswordCheck", """{"access_factor":"password","phone_mask":"+7 *** ***-11-22"}""")
        server.answer("account.getProfileShortInfo", """{"user_id":1,"first_name":"Anna","last_name":"K"}""")
        val sheet = openSheet()
        // The password factor puts exactly one child fragment, the password screen, inside the
        // sheet; single() fails otherwise.
        val screen = sheet.childFragmentManager.fragments.single() as PasswordCheckFragment
        waitFor("the account") { screen.requireView().requireViewById<TextView>(R.id.name).text.toString() == "Anna K" }
        // The server's mask comes back with each asterisk shown as a middle dot, so "+7 ***
        // ***-11-22" becomes "+7 ··· ···-11-22".
        assertEquals("+7 ··· ···-11-22", screen.requireView().requireViewById<TextView>(R.id.phone).text.toString())

        server.answer("auth.checkAccess", """{"token":"t-1"}""")
        screen.passwordEditText.passwordEditText.setText("secret")
        screen.requireView().requireViewById<android.view.View>(R.id.continue_btn).performClick()
        waitFor("the token") { tokens == listOf("t-1") }
        val sent = server.calls.last { it.method == "auth.checkAccess" }
        assertEquals("secret", sent.params["password"])
        assertEquals("sat-1", sent.params["token"])
        // Either state counts as closed: the sheet is still being removed, or it is already
        // detached.
        waitFor("the sheet to close") { sheet.isRemoving || !sheet.isAdded }
        AuthCallbackRegistry.remove(listener)
    }

    @Test
    fun anSmsCheckOpensInTheSignInHost() {
        server.answer("auth.initPasswordCheck", """{"access_factor":"sms_code","phone_mask":"+7 *** ***-11-22"}""")
        val sheet = openSheet()
        val host = sheet.requireActivity()
        lateinit var started: android.content.Intent
        // The SMS factor starts a new host activity instead of a child screen. The started intent
        // is captured and used to build that host.
        waitFor("the SMS check's host") { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val check = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(check.supportFragmentManager.fragments.any { it is SmsCheckAccessFragment })
        // Here the subtitle keeps the mask with asterisks, unlike the password screen's dotted
        // form.
        assertEquals("We have sent a code by SMS to +7 *** ***-11-22", check.requireViewById<TextView>(R.id.vk_check_subtitle).text.toString())

        server.answer("auth.checkAccess", """{"token":"t-2"}""")
        check.requireViewById<EditText>(R.id.vk_check_code).setText("1234")
        check.requireViewById<TextView>(R.id.vk_check_continue).performClick()
        waitFor("the token") { tokens == listOf("t-2") }
        val sent = server.calls.last { it.method == "auth.checkAccess" }
        assertEquals("1234", sent.params["code"])
        assertEquals("sat-1", sent.params["token"])
        assertTrue(check.isFinishing)
        AuthCallbackRegistry.remove(listener)
    }

    // A process death over the SMS check: the host's saved state, parcelled as the system keeps it,
    // brings the check back with its code's timer.
    @Test
    fun theSmsCheckComesBackFromItsParcelledState() {
        @Suppress("UNCHECKED_CAST")
        val host = AuthLibBridge.activityClass as Class<FragmentActivity>
        // The validateAccessData extra opens the host straight into the SMS check, with no sheet
        // involved.
        val intent = Intent(RuntimeEnvironment.getApplication(), host)
            .putExtra("validateAccessData", CheckAccessRequiredData("sat-1", "+7 *** ***-11-22", true, false))
        // The first instance's state is saved into a bundle, which is then written to a Parcel and
        // read back. Anything in it that cannot be parcelled fails here, as it would after a
        // process death.
        val saved = Bundle().also { Robolectric.buildActivity(host, intent).setup().saveInstanceState(it) }
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // The host's class loader is passed so that the parcelled fragment state can be read back.
        val restored = Robolectric.buildActivity(host, intent).setup(parcel.readBundle(host.classLoader)).get()
        val check = restored.supportFragmentManager.fragments.single { it is SmsCheckAccessFragment } as SmsCheckAccessFragment
        // Only the kind of code state is checked, not its remaining time.
        assertTrue(check.codeState is CodeState.IntervalState)
    }
}
