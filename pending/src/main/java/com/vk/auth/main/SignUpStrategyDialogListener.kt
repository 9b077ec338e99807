/*
 * Reacts to the sign-up strategy dialog's buttons: negative continues sign-up, positive dismisses
 * the dialog through the strategy's router, and any other button code does nothing.
 */
package com.vk.auth.main

import android.content.DialogInterface
import auth.model.ProfileInfo
import com.vk.auth.base.BaseAuthPresenter
import dialog.ButtonClickListener

internal class SignUpStrategyDialogListener(
    private val strategy: SignUpStrategy,
    private val vkAuthProfileInfo: ProfileInfo,
    private val phone: String,
    authDelegate: BaseAuthPresenter.PresenterAuthDelegate
) : ButtonClickListener {

    private val authDelegate: AuthDelegate = authDelegate

    override fun onClick(which: Int) {
        val router = strategy.router
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                // A profile without a phone opens OAuth sign-up with the holder's nonce, or an
                // empty one; otherwise the strategy shows the phone screen.
                if (!vkAuthProfileInfo.hasPhone) {
                    router.oAuthOpenSignUp(vkAuthProfileInfo, phone, strategy.dataHolder.nonce.orEmpty())
                } else {
                    strategy.openScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
                }
            }
            DialogInterface.BUTTON_POSITIVE -> {
                router.dismissDialog(true)
            }
        }
    }
}
