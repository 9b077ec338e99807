package com.vk.auth.loginconfirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.waitFor
import games.my.cloud.R
import androidx.recyclerview.widget.RecyclerView
import app.auth.qrconfirm.QrCodeAskConfirmSheet
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.superapp.api.dto.qr.ModalAuthFlowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount

/**
 * sdk-login-confirmation: nothing in the app opens the screen; its opener hands it the
 * notice's code as "CODE", as createPresenter reads it. For a signed-in user it asks the social
 * stand-in what the sign-in is, shows the account and the device, and "allow" answers it and
 * shows the end screen; a failed answer's end screen retries it. sdk-modal-auth: nothing in the
 * app opens the QR confirmation sheet either; its opener hands it the sign-in as "info",
 * as the sheet reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.loginconfirmation", "com.vk.auth.modal.base", "app.auth.qrconfirm"])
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

    /** The opener shows the QR sign-in of [authCode] (a service, a device, a place) for the signed-in user. */
    private fun openQrSheet(authCode: String): QrCodeAskConfirmSheet {
        SuperappBridges.authBridge = SignedInAccount
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val info = ModalAuthInfo(
            ModalAuthFlowType.QrAuthFlow, authCode, "auth-7", "Shop", "shop.example", "Pixel 8", "Berlin",
            "https://maps.example/berlin.png", "10.0.0.2", "Anna", null, "+7 *** 11-22", "Chrome", false, null, false
        )
        val sheet = QrCodeAskConfirmSheet().apply { arguments = Bundle().apply { putParcelable("info", info) } }
        sheet.show(activity.supportFragmentManager, "qr")
        waitFor("the QR sheet") { sheet.dialog?.isShowing == true }
        return sheet
    }

    private fun QrCodeAskConfirmSheet.text(id: Int) = dialog!!.requireViewById<TextView>(id).text.toString()

    @Test
    fun aQrSignInIsShownAndConfirmedForTheSignedInUser() {
        val sheet = openQrSheet("qr-code-1")
        assertEquals(sheet.getString(R.string.vk_qr_code_ask_confirm_title), sheet.text(R.id.vk_info_title))
        assertEquals(sheet.getString(R.string.vk_modal_auth_continue_as, "Anna"), sheet.text(R.id.vk_btn_title))
        assertEquals("+7 ··· 11-22", sheet.text(R.id.vk_btn_subtitle))
        // The service, the device and the place, in that order; the place opens the map sheet.
        val list = sheet.dialog!!.requireViewById<RecyclerView>(R.id.vk_data_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Pixel 8", list.getChildAt(1).requireViewById<TextView>(R.id.vk_info_cell_text).text.toString())
        list.getChildAt(2).performClick()
        waitFor("the map sheet") { sheet.parentFragmentManager.findFragmentByTag("qr_map_bottom_sheet") != null }

        server.answer("auth.processAuthCode", """{"status":1}""")
        sheet.dialog!!.requireViewById<View>(R.id.vk_continue).performClick()
        waitFor("the sheet to close") { sheet.dialog == null || sheet.isRemoving || !sheet.isAdded }
        val call = server.calls.last { it.method == "auth.processAuthCode" }
        assertEquals("qr-code-1", call.params["auth_code"])
        assertEquals("1", call.params["action"])
    }

    @Test
    fun aRefusedQrConfirmationShowsItsAlertWhoseButtonClosesTheSheet() {
        val sheet = openQrSheet("qr-code-2")
        server.error("auth.processAuthCode", 9, "Flood control")
        sheet.dialog!!.requireViewById<View>(R.id.vk_continue).performClick()
        waitFor("the alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(sheet.getString(R.string.vk_auth_something_went_wrong), alert.requireViewById<TextView>(android.R.id.message).text.toString())
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the sheet to close") { !sheet.isAdded }
        assertNull(sheet.dialog)
    }
}
