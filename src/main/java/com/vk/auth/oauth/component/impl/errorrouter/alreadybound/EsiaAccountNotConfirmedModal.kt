/*
 * Shows a bottom sheet for an ESIA account that is not confirmed and offers three ways out.
 * Cancelling the sheet finishes the activity, the action button opens a help page through the
 * links bridge and then finishes the activity, and the positive button relaunches sign-up with the
 * user info override from the data holder. The close icon only dismisses the sheet.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.main.AuthConfig
import android.app.Activity
import com.vk.auth.R
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.parseUriOrFile
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import ui.util.BottomSheetTheme
import bridges.SuperappBridges

class EsiaAccountNotConfirmedModal(
    @JvmField val routing: AuthConfig
) {
    fun show(activity: Activity) {
        val icon = activity.getTintedDrawable(R.drawable.ic_cancel_circle_24, R.attr.accent)
        val closeIcon = activity.getTintedDrawable(R.drawable.ic_cancel_outline_16, R.attr.vk_ui_button_tertiary_foreground)
        // Declared ahead so the close lambda can capture it; it is read at click time, after show
        // has returned the sheet.
        var bottomSheet: ModalBottomSheet? = null
        val sheetBuilder = ModalBottomSheet.Builder(activity, RegistrationFunnelListener(SchemeStatSak.EventScreen.EXTERNAL_INVALID_PROFILE, false, null)).apply {
            BottomSheetTheme.applyDefaultTheme(this)
        }
        bottomSheet = sheetBuilder
            .setIcon(icon)
            .setEndDrawable(closeIcon)
            .setOnEndClickListener { bottomSheet?.dismiss() }
            .setTitle(R.string.vk_auth_esia_account_not_confirmed_title)
            .verticalButtons()
            .setOnCancelListener { activity.finish() }
            .setMessage(activity.getString(R.string.vk_auth_esia_account_not_confirmed_message))
            .setActionButton(R.string.vk_auth_esia_account_not_confirmed_button_action) {
                SuperappBridges.getLinksBridge().openUri(
                    activity,
                    "https://www.gosuslugi.ru/help/faq/login/2".parseUriOrFile()
                )
                // Finishing after the page is handed off ends this flow the same way cancelling
                // the sheet does.
                activity.finish()
            }
            .setPositiveButton(R.string.vk_auth_esia_account_not_confirmed_button_positive) {
                // Assumes routing.router is a SignUpRouter and routing.dataHolder a
                // SignUpDataHolder; otherwise these casts throw ClassCastException on press.
                val router = routing.router as SignUpRouter
                router.launch(userInfoOverride = (routing.dataHolder as SignUpDataHolder).userInfoOverride)
            }
            .show("EsiaAccountNotConfirmed")
    }
}
