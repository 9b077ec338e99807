package com.vk.auth.validation

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.otp.OTPCheckFragment
import com.vk.auth.waitFor
import events.ValidationEvents.PhoneValidationEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.social.SocialApiServer

/**
 * sdk-phone-validation / sdk-auth-errors: a sign-in whose account's phone the server asks to
 * validate goes through the validation manager's presenter: the offer shows the masked phone, its
 * confirm sends the code (auth.validatePhone on the social stand-in) and the code check opens for
 * the answer's sid. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.validation"])
class PhoneValidationManagerTest {

    @Test
    fun theOfferedValidationSendsTheCodeAndOpensTheCodeCheck() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        server.answer("auth.validatePhone", """{"sid":"sid-2","validation_type":"sms","delay":60000,"code_length":6}""")
        val event = PhoneValidationEvent("sid-1", 3, "+7 *** ***-**-22", null)
        AuthLibBridge.phoneValidationManager.startValidation(
            activity, PhoneValidationResult.ValidationResultFactory.fromEvent(event), true
        )
        shadowOf(Looper.getMainLooper()).idle()

        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Is +7 \u00b7\u00b7\u00b7 \u00b7\u00b7\u00b7-\u00b7\u00b7-22 still your number?", offer.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the code check") { activity.supportFragmentManager.fragments.any { it is OTPCheckFragment } }
        assertEquals("sid-1", server.calls.last { it.method == "auth.validatePhone" }.params["sid"])
    }

    companion object {
        private val server = SocialApiServer()

        @JvmStatic
        @BeforeClass
        fun pointTheKitAtTheStandIn() {
            System.setProperty("socialhost.url", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.close()
    }
}
