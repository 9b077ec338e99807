/*
 * Drives the phone validation through the app's activity with set server replies and checks both
 * ways out of the offer. The first test confirms the offer, follows the code check to the success
 * screen and records what a registered AuthResultListener hears. The second takes the offer's
 * negative button and checks the skip request. Steps wait on the main looper or on waitFor polls,
 * and the assertions trace which sid each request carries.
 */
package com.vk.auth.validation

import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import account.AuthAccount
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthResultListener
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.fullscreen.success.PhoneValidationSuccessFragment
import com.vk.auth.verification.otp.OTPCheckFragment
import com.vk.auth.waitFor
import events.ValidationEvents.PhoneValidationEvent
import games.my.cloud.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.social.SocialStandInTest

/**
 * sdk-phone-validation / sdk-auth-errors: a sign-in whose account's phone the server asks to
 * validate goes through the validation manager's presenter: the offer shows the masked phone, its
 * confirm sends the code (auth.validatePhone on the social stand-in) and the code check opens for
 * the answer's sid; a right code (auth.validatePhoneConfirm) ends the validation: its listeners
 * hear the phone, the success screen shows, and its button completes the outcome. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.validation"])
class PhoneValidationManagerTest : SocialStandInTest() {

    /**
     * The sids chain: the event's sid-1 goes with auth.validatePhone, whose reply sid-2 goes with
     * auth.validatePhoneConfirm; that reply's sid-3 is not asserted here.
     */
    @Test
    fun theOfferedValidationSendsTheCodeAndARightCodeShowsTheSuccess() {
        // AuthLibBridge gives the activity class without a FragmentActivity type, so the cast
        // needs the unchecked suppression; setup() brings the activity to the resumed state.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // The reply is set before the positive button is clicked, because that click leads to this
        // request; its sid-2 is what the confirm later sends.
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        // The masked phone given here is both what the offer's title shows and what the listener
        // hears at the end.
        val event = PhoneValidationEvent("sid-1", 3, "+7 *** ***-**-22", null)
        AuthLibBridge.phoneValidationManager.startValidation(
            activity, PhoneValidationResult.ValidationResultFactory.fromEvent(event), true
        )
        // Idling runs the main-thread work that shows the offer, so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle()

        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        // The title shows each asterisk of the masked phone as a middle dot (U+00B7), so the
        // expected text spells them as escapes.
        assertEquals("Is +7 \u00b7\u00b7\u00b7 \u00b7\u00b7\u00b7-\u00b7\u00b7-22 still your number?", offer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // waitFor polls until the code check fragment has been added.
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
        // The send carries the event's sid-1.
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])

        // Collects, in arrival order, the phone from onValidationResult and the event from
        // onPhoneValidationCompleted; the other callbacks do nothing.
        val heard = mutableListOf<Any>()
        // Registered only after the code check has opened, so nothing from the offer step can
        // reach it.
        AuthCallbackRegistry.add(object : AuthResultListener {
            override fun onValidationResult(result: SidBase) { heard += result.value.orEmpty() }
            override fun onPhoneValidationCompleted(event: PhoneValidationPendingEvent) { heard += event }
            override fun onDismiss() = Unit
            override fun onRetry() = Unit
            override fun onBack() = Unit
            override fun onSkip() = Unit
            override fun onAccountSelected(account: AuthAccount) = Unit
            override fun onCancel() = Unit
            override fun onRestart() = Unit
        })
        server.answer("auth.validatePhoneConfirm", """{"sid":"sid-3"}""")
        // Six digits, matching code_length 6 in the send's reply.
        activity.requireViewById<EditText>(R.id.vk_check_code).setText("123456")
        activity.requireViewById<Button>(R.id.vk_check_continue).performClick()
        waitFor("the success screen") { activity.supportFragmentManager.fragments.any { it is PhoneValidationSuccessFragment } }
        // The confirm carries sid-2 from the send's reply, not the event's sid-1.
        assertEquals("sid-2", server.calls.last { it.method == "auth.validatePhoneConfirm" }.params["sid"])
        assertEquals("Phone number confirmed", activity.requireViewById<TextView>(R.id.title).text.toString())
        // Advancing the clock by one second lets delayed work posted by the success screen run
        // before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.requireViewById<TextView>(R.id.button).performClick()
        // The phone is heard before the Success event, so the list's order is part of what is
        // checked.
        assertEquals(listOf<Any>("+7 *** ***-**-22", PhoneValidationPendingEvent.Success), heard)
    }

    /** A validation that may be put off: the offer's "later" asks the server to skip it. */
    @Test
    fun laterOnASkippableOfferSkipsTheValidation() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // The skip's reply is a bare 1 rather than a JSON object.
        server.answer("auth.validatePhoneCheckSkip", "1")
        // Unlike the first test, the event carries a text as its fourth argument.
        val event = PhoneValidationEvent("sid-1", 3, "+7 *** ***-**-22", "Why we ask")
        AuthLibBridge.phoneValidationManager.startValidation(
            activity, PhoneValidationResult.ValidationResultFactory.fromEvent(event), true
        )
        // Idling shows the offer dialog so the next line finds it.
        shadowOf(Looper.getMainLooper()).idle()

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the skip request") { server.calls.any { it.method == "auth.validatePhoneCheckSkip" } }
        // The skip carries the event's sid-1.
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhoneCheckSkip" }.params["sid"])
    }
}
