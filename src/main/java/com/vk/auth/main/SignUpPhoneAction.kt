/*
 * Opens the strategy's PHONE data screen, passing the given handler along to the strategy.
 */
package com.vk.auth.main

internal class SignUpPhoneAction(
    private val sender: AuthStatSender?,
    private val sid: String,
    private val strategy: SignUpStrategy,
    private val handler: AuthObservableHandler
) : () -> Unit {

    override fun invoke() {
        strategy.openDataScreen(SignUpRouter.DataScreen.PHONE, handler)
    }
}
