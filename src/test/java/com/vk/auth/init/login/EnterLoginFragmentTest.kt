package com.vk.auth.init.login

import com.vk.auth.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.factors.SignUpFieldsData
import com.vk.auth.fullscreenpassword.FullscreenPasswordFragment
import com.vk.dto.common.id.UserId
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.passkey.PasskeyCheckFragment
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.social.SocialStandInTest

/**
 * sdk-login-password: the host's login entry (its router's skipLanding, where the host app's sign-up
 * fields data asks to skip the landing) checks the typed login with
 * auth.validateAccount on the social stand-in and opens the step the answer names. A sandbox of its
 * own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.init.login"])
class EnterLoginFragmentTest : SocialStandInTest() {

    /** The host as a host app starts it for the login entry: its sign-up fields data skips the landing. */
    private fun openLoginEntry(): FragmentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AuthLibBridge.activityClass)
            .putExtra("signUpFieldsData", SignUpFieldsData(true, null, null))
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The login entry with a login whose way is a password, up to its password step. */
    private fun openThePasswordStep(login: String, isPhone: Boolean): FragmentActivity {
        val activity = openLoginEntry()
        server.answer("auth.validateAccount", """{"sid":"sid-2","is_phone":$isPhone,"flows":["password"]}""")
        activity.requireViewById<EditText>(R.id.enter_login_field).setText(login)
        activity.requireViewById<Button>(R.id.enter_login_continue).performClick()
        waitFor("the password step") { activity.supportFragmentManager.fragments.any { it is FullscreenPasswordFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theLoginIsCheckedAndItsAnswerOpensTheNextStep() {
        val activity = openLoginEntry()
        val field = activity.requireViewById<EditText>(R.id.enter_login_field)
        val error = activity.requireViewById<TextView>(R.id.enter_login_error)
        val next = activity.requireViewById<Button>(R.id.enter_login_continue)

        // A login of blanks asks for one and sends nothing.
        field.setText("  ")
        next.performClick()
        assertEquals(activity.getString(R.string.vk_auth_enter_login_empty), error.text.toString())
        assertTrue(server.calls.none { it.method == "auth.validateAccount" })

        // A login the server knows no way for is not found.
        server.answer("auth.validateAccount", """{"sid":"sid-0","is_phone":false,"flows":[]}""")
        field.setText(" nobody ")
        next.performClick()
        waitFor("the answer") { error.text.toString() == activity.getString(R.string.vk_auth_enter_login_not_found) }
        val call = server.calls.last { it.method == "auth.validateAccount" }
        assertEquals("nobody", call.params["login"])
        assertEquals("0", call.params["force_password"])

        // A passkey account opens the passkey check.
        server.answer("auth.validateAccount", """{"sid":"sid-1","is_phone":false,"flows":["passkey"]}""")
        field.setText("ann")
        next.performClick()
        waitFor("the passkey check") { activity.supportFragmentManager.fragments.any { it is PasskeyCheckFragment } }
    }

    // A login whose way is a password opens the password step; the right password signs in and the host closes.
    @Test
    fun aLoginWithAPasswordSignsIn() {
        server.oauth("token", """{"access_token":"login-token","user_id":3,"secret":"s","expires_in":86400}""", mapOf("grant_type" to "password", "password" to "right"))
            .answer("account.getProfileShortInfo", """{"user_id":3,"first_name":"Ann"}""")
        val activity = openThePasswordStep("79990001122", isPhone = true)

        activity.requireViewById<EditText>(R.id.vk_password).setText("right")
        activity.requireViewById<View>(R.id.vk_auth_loading_button).performClick()
        waitFor("the host's end") { activity.isFinishing }
        assertEquals(UserId(3), shadowOf(activity).resultIntent.getParcelableExtra<UserId>("user_id"))
    }

    // After a refused password and its dialog, Sign in is a button again (no spinner): a finger's tap sends the right password and the host ends.
    @Test
    fun aRefusedPasswordLeavesSignInForTheNextOne() {
        server.oauth("token", """{"error":"invalid_client","error_description":"Username or password is incorrect"}""")
            .oauth("token", """{"access_token":"login-token","user_id":4,"secret":"s","expires_in":86400}""", mapOf("grant_type" to "password", "password" to "right"))
            .answer("account.getProfileShortInfo", """{"user_id":4,"first_name":"Ann"}""")
        val activity = openThePasswordStep("ann@example.org", isPhone = false)
        val signIn = activity.requireViewById<View>(R.id.vk_auth_loading_button)

        activity.requireViewById<EditText>(R.id.vk_password).setText("wrong")
        signIn.performClick()
        val refused = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == "Username or password is incorrect" } }
        waitFor("the refused password's dialog") { refused() != null }
        refused()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<EditText>(R.id.vk_password).setText("right")
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { signIn.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        waitFor("the host's end") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(UserId(4), shadowOf(activity).resultIntent.getParcelableExtra<UserId>("user_id"))
    }

    /** The login in the password step's subtitle is written in the page's primary text colour, so it shows. */
    @Test
    fun theSubtitlesLoginShowsInThePrimaryTextColour() {
        val activity = openThePasswordStep("ann@example.org", isPhone = false)
        val subtitle = activity.requireViewById<TextView>(R.id.vk_auth_subscribe_title)
        val text = subtitle.text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("ann@example.org", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        val primary = subtitle.context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, 0).also { recycle() } }
        assertNotEquals(0, span.foregroundColor ushr 24)
        assertEquals(Integer.toHexString(primary), Integer.toHexString(span.foregroundColor))
    }
}
