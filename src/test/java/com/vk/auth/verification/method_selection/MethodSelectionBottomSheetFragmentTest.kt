/*
 * Exercises the verification method sheet reached from two entry points, the passkey check's
 * other-way button and the password step's verify-by-phone view, with the methods served by
 * ecosystem.getVerificationMethods. Each test finds the sheet fragment and its RecyclerView
 * through lambdas evaluated again on every poll, so a sheet added or recreated later is still
 * found. In each test the list has one row more than the non-passkey methods served; in the first
 * test that row reads Restore access. The tests cover row titles and waits, a countdown that
 * enables a row, and a choice made after the activity is recreated.
 */
package com.vk.auth.verification.method_selection

import com.vk.auth.waitFor
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.passkey.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.verification.method_selection.impl.MethodSelectionBottomSheetFragment
import com.vk.auth.verification.otp.OTPCheckFragment
import games.my.cloud.R
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-otp-verify: the passkey check's other way opens the method selector, which lists the methods
 * the server offers the check's sid (ecosystem.getVerificationMethods on the social stand-in), by
 * priority, but the passkey in use (a method still waiting shows its wait); choosing the SMS code
 * validates the phone (auth.validatePhone) and opens the code check. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.verification.method_selection"])
class MethodSelectionBottomSheetFragmentTest : SocialStandInTest() {

    /**
     * Push's timeout of 125 seconds shows as 2:05 (2 × 60 + 5) and keeps that row disabled.
     */
    @Test
    fun theOfferedMethodsAreListedAndTheChosenOneGoesOn() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // Priorities 1, 3 and 5 give the rows in that order, passkey dropped and the extra row
        // last.
        server.answer("ecosystem.getVerificationMethods", """{"methods":[
            {"name":"push","priority":1,"timeout":125,"info":"Pixel 8","can_fallback":true},
            {"name":"sms","priority":3,"timeout":0,"info":"+7 *** ***-11-22","can_fallback":true},
            {"name":"passkey","priority":5,"timeout":0,"info":"","can_fallback":true}]}""")
        // This reply is needed for the SMS choice at the end; its sid-2 is not asserted.
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        // With the METHOD_SELECTOR alternative, the check's other-way button leads to the sheet,
        // as the rest of the test shows; sid-1 is the sid every later request must carry.
        AuthLibBridge.authRouter!!.openPasskeyAuth(
            PasskeyCheckInfo("79990001122", "sid-1", PasskeyAlternative.METHOD_SELECTOR, PasskeyWebAuthScreen.PASSKEY_OTP, true)
        )
        val other = activity.requireViewById<Button>(R.id.vk_passkey_check_enter_otp)
        // The button gets its text only once the check's start has finished, so waiting on it puts
        // the click after that.
        waitFor("the begin's end") { other.text.isNotEmpty() }
        // One more second of looper time lets any delayed main-thread work run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        other.performClick()

        // Lambdas rather than values: each call reads the fragment manager and the sheet's view
        // again, so the polls see the sheet once it is added.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // Each poll advances the main looper by 20 ms so the sheet can load and lay out the list;
        // three children means both methods and the extra row are there.
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 3 }
        val rows = { list()!!.children.toList() }
        // The last row has no item_title and is itself a TextView, hence the fallback cast.
        assertEquals(listOf("Code in a notification", "Code by SMS", "Restore access"),
            rows().map { (it.findViewById<TextView>(R.id.item_title) ?: it as TextView).text.toString() })
        // The rows are VerificationTypeAdapter's: a method still waiting shows its wait and can't be tapped.
        assertEquals("Available in 2:05", rows()[0].requireViewById<TextView>(R.id.item_info).text.toString())
        assertFalse(rows()[0].isEnabled)
        val asked = server.calls.last { it.method == "ecosystem.getVerificationMethods" }
        // The methods request carries the passkey check's sid-1.
        assertEquals("sid-1", asked.params["sid"])

        // Row 1 is the SMS method; its auth.validatePhone reply was set before the check opened.
        rows()[1].performClick()
        // The wait covers both the fragment and the recorded request, so the assertion below is
        // sure to find the call.
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } && server.calls.any { it.method == "auth.validatePhone" } }
        // The phone validation also carries sid-1, the sid the sheet was opened with.
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
    }

    /**
     * A method still waiting counts its wait down on the sheet (the countdown over
     * the list): once the wait is over the row shows where the code goes and can be chosen, and the
     * code is sent that way. The password step's "verify another way" opens the sheet.
     */
    @Test
    fun aWaitingMethodCanBeChosenOnceItsWaitIsOver() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        // Push's 65 seconds show as 1:05; with two methods the list again gets three rows.
        server.answer("ecosystem.getVerificationMethods", """{"methods":[
            {"name":"push","priority":1,"timeout":65,"info":"Pixel 8","can_fallback":true},
            {"name":"sms","priority":2,"timeout":0,"info":"+7 *** ***-11-22","can_fallback":true}]}""")
        // The push send's reply; only the request's sid is checked, not the sid-2 it returns.
        server.answer("ecosystem.sendOtpPush", """{"sid":"sid-2","status":1,"code_length":4,"info":"Pixel 8"}""")
        // sid-1 from these params is the sid the methods request and the push send carry.
        AuthLibBridge.authRouter!!.openPasswordVerification(FullscreenPasswordParams("79990001122", "sid-1", true, true))
        activity.requireViewById<View>(R.id.vk_verify_by_phone).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 3 }
        // Row 0 is push, first by its priority of 1.
        val push = { list()!!.getChildAt(0) }
        assertEquals("Available in 1:05", push().requireViewById<TextView>(R.id.item_info).text.toString())
        assertFalse(push().isEnabled)
        // The SMS row's spoken description is built from the phone's last two digits, 22, instead
        // of reading the masked text.
        assertEquals("Number ending in 22", list()!!.getChildAt(1).requireViewById<TextView>(R.id.item_info).contentDescription)

        // Each poll advances the looper five seconds, so the 65-second wait ends within about
        // thirteen polls and the row becomes enabled.
        waitFor("the wait's end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); push().isEnabled }
        // Once enabled, the row's info shows the device name from the method's info instead of the
        // countdown.
        assertEquals("Pixel 8", push().requireViewById<TextView>(R.id.item_info).text.toString())
        push().performClick()
        waitFor("the sent code") { server.calls.any { it.method == "ecosystem.sendOtpPush" } }
        // The push send carries the password step's sid-1.
        assertEquals("sid-1", server.calls.last { it.method == "ecosystem.sendOtpPush" }.params["sid"])
    }

    /** A sheet brought back by a recreation (a rotation) still hands the chosen method on. */
    @Test
    fun aChoiceAfterARecreationStillGoesOn() {
        // The controller is kept rather than the activity, because recreate() replaces the
        // activity and the new one is reached only through controller.get().
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup()
        // One SMS method gives two rows: the method and the extra row.
        server.answer("ecosystem.getVerificationMethods", """{"methods":[{"name":"sms","priority":1,"timeout":0,"info":"+7 *** ***-11-22","can_fallback":true}]}""")
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        AuthLibBridge.authRouter!!.openPasswordVerification(FullscreenPasswordParams("79990001122", "sid-1", true, true))
        controller.get().requireViewById<View>(R.id.vk_verify_by_phone).performClick()
        // Idling lets the sheet be shown before the recreation, so the fragment manager brings it
        // back with the new activity.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        // controller.get() is read on each call, so after the recreation the lambda finds the new
        // activity's sheet.
        val sheet = { controller.get().supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // Two children means the recreated sheet has loaded its list again.
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 2 }
        // Clearing the recorded calls means only requests made after the recreation can satisfy
        // the waits and assertion below.
        server.calls.clear()
        // Row 0 is the only method, SMS.
        list()!!.getChildAt(0).performClick()
        waitFor("the phone's validation") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); server.calls.any { it.method == "auth.validatePhone" } }
        // The choice still carries sid-1, so the recreated sheet kept the sid it was opened with.
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
    }
}
