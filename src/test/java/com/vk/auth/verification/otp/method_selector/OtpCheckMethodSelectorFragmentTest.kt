/*
 * Follows a push code chosen on the password step's method sheet into the code check, which shows
 * the send's result and takes typed codes in its input. A wrong code makes the server's error
 * visible under the input; a right one leads to the token request with the check reply's sid. No
 * continue button is tapped: setting the text alone starts the check, and every wait after typing
 * depends on that.
 */
package com.vk.auth.verification.otp.method_selector

import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.vk.auth.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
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
 * sdk-otp-verify: the password step's "another way" offers the methods; the notification code
 * chosen there opens the code check with the method selector, which sends the code
 * (ecosystem.sendOtpPush on the social stand-in) and checks the typed one (ecosystem.checkOtp with
 * the send's sid): a wrong one shows the server's error, a right one signs in by the confirmed sid.
 * A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.verification.otp.method_selector"])
class OtpCheckMethodSelectorFragmentTest : SocialStandInTest() {

    /**
     * The sids chain: sid-1 goes with the send, its reply sid-2 goes with each checkOtp, and the
     * right check's reply sid-3 goes with /oauth/token.
     */
    @Test
    fun theChosenMethodSendsTheCodeAndTheTypedCodeSignsIn() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        server.answer("ecosystem.getVerificationMethods", """{"methods":[
            {"name":"push","priority":1,"timeout":0,"info":"Pixel 8","can_fallback":true},
            {"name":"sms","priority":2,"timeout":0,"info":"+7 *** ***-11-22","can_fallback":true}]}""")
        // code_length 4 in this reply gives the digit count the subtitle shows.
        server.answer("ecosystem.sendOtpPush", """{"sid":"sid-2","status":1,"code_length":4,"info":"Pixel 8"}""")
        AuthLibBridge.authRouter!!.openPasswordVerification(FullscreenPasswordParams("79990001122", "sid-1", true, true))
        activity.requireViewById<View>(R.id.vk_verify_by_phone).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<MethodSelectionBottomSheetFragment>().firstOrNull() }
        val list = { (sheet()?.view as ViewGroup?)?.children?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // Two methods give three rows, the extra one after them.
        waitFor("the offered methods") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list()?.childCount == 3 }
        // Row 0 is push, first by its priority of 1.
        list()!!.getChildAt(0).performClick()

        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OtpCheckMethodSelectorFragment } }
        val title = activity.requireViewById<TextView>(R.id.title)
        // The title fills only after the send, so the assertion below runs after the push request
        // is recorded.
        waitFor("the sent code") { title.text.isNotEmpty() }
        assertEquals("sid-1", server.calls.last { it.method == "ecosystem.sendOtpPush" }.params["sid"])
        // The 4 is the code_length from the send's reply.
        assertEquals("Enter the 4 digits of the code we have sent you",
            activity.requireViewById<TextView>(R.id.subtitle).text.toString())

        val code = activity.requireViewById<EditText>(R.id.vk_check_edit_text_input)
        // The error reply is set before typing, because a full four-digit text starts the check.
        server.error("ecosystem.checkOtp", 1110, "Incorrect code")
        code.setText("0000")
        val error = activity.requireViewById<TextView>(R.id.vk_check_edit_text_error)
        waitFor("the error") { error.visibility == View.VISIBLE && error.text.toString() == "Incorrect code" }
        val wrong = server.calls.last { it.method == "ecosystem.checkOtp" }
        // verification_method is push, the method chosen on the sheet.
        assertEquals(listOf("sid-2", "0000", "push"), listOf(wrong.params["sid"], wrong.params["code"], wrong.params["verification_method"]))

        server.answer("ecosystem.checkOtp", """{"sid":"sid-3"}""")
        // The second code starts another check just by replacing the text.
        code.setText("1234")
        // Idling runs the check started by the text change before the sign-in is polled for.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the sign-in") { server.calls.any { it.method == "/oauth/token" && it.params["sid"] == "sid-3" } }
    }
}
