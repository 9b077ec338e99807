/*
 * Acts as an activity-bound auth view that asks whether to forcibly remove an existing ESIA link
 * before authentication continues. showModal attaches this view to its AlreadyBoundPresenter, then
 * builds the sheet; each button writes the force_remove_link flag into the AuthState params and
 * asks the presenter to start auth with that same state.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import android.app.Activity
import com.vk.auth.R
import com.vk.auth.base.ActivityAuthView
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import authstate.AuthState
import ui.util.BottomSheetTheme

class EsiaAlreadyBoundModal(
    @JvmField val authState: AuthState,
    activity: Activity
) : ActivityAuthView(activity) {

    /**
     * One presenter per modal; it is attached to this view on each showModal call, before any
     * button can reach startAuth.
     */
    @JvmField
    val presenter: AlreadyBoundPresenter = AlreadyBoundPresenter()

    fun showModal() {
        val icon = activity.getTintedDrawable(R.drawable.ic_service_32, R.attr.accent)
        val closeIcon = activity.getTintedDrawable(R.drawable.ic_cancel_outline_16, R.attr.vk_ui_button_tertiary_foreground)
        // Attaching before the sheet is shown ensures the presenter already has its view when
        // either button fires.
        presenter.attachView(this)
        var bottomSheet: ModalBottomSheet? = null
        val sheetBuilder = ModalBottomSheet.Builder(activity, RegistrationFunnelListener(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false, null)).apply {
            BottomSheetTheme.applyDefaultTheme(this)
        }

        bottomSheet = sheetBuilder
            .setIcon(icon)
            .setEndDrawable(closeIcon)
            .setOnEndClickListener {
                bottomSheet?.dismiss()
            }.setTitle(R.string.vk_auth_account_already_bound)
            .verticalButtons()
            .setMessage(activity.getString(R.string.vk_auth_forcebly_remove_link_caption))
            .setPositiveButton(R.string.vk_auth_forcebly_remove_link_confirm) {
                // The flag is stored as the string "1"; because params belongs to authState, the
                // value travels with that state into startAuth.
                authState.params["force_remove_link"] = 1.toString()
                presenter.startAuth(authState)
            }
            .setNegativeButton(R.string.vk_leave_old_account) {
                // Keeping the old account writes "0", overwriting any earlier value, and runs the
                // same auth path as the confirm button.
                authState.params["force_remove_link"] = 0.toString()
                presenter.startAuth(authState)
            }.show("EsiaAlreadyBoundModal")
    }
}
