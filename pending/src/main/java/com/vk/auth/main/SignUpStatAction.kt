/*
 * Opens the sign-up Login screen through the strategy's router, passing authData's login and the
 * strategy's held screen params.
 */
package com.vk.auth.main

import com.vk.auth.screendata.AuthData
import signupscreens.SignUpScreen

internal class SignUpStatAction(
    private val sender: AuthStatSender?,
    private val sid: String,
    private val authData: AuthData,
    private val strategy: SignUpStrategy
) : () -> Unit {

    override fun invoke() {
        strategy.router.openScreen(SignUpScreen.Login(authData.login, strategy.signUpDataHolder.screenParams))
    }
}
