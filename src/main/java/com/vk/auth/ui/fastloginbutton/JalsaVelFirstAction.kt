/*
 * No-argument function that captures a silent handler together with a payload string.
 */
package com.vk.auth.ui.fastloginbutton

internal class JalsaVelFirstAction(val handler: FastLoginButtonSilentHandler, val payload: String) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
