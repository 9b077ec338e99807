package com.vk.auth.init.welcome

import android.view.View
import com.vk.auth.main.AuthStatSender

/**
 * The welcome screen's login button: the welcome half (kind 3) of the merged ui.error.ViewClickListener,
 * whose other screens wait in pending. It opens the sign-in by login and password with no login typed.
 */
internal class LoginButtonClickListener(private val fragment: ChooseAuthMethodFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.presenter) {
            signUpRouter.openLoginPassword("", false)
            statSender.sendElementClick(
                AuthStatSender.Screen.CHOOSE_METHOD,
                AuthStatSender.Status.DEFAULT,
                AuthStatSender.Element.LOGIN_BUTTON
            )
        }
    }
}
