package com.vk.auth.ui.fastloginbutton

import fd.c_2

/**
 * Delivers a c_2 result to the captured handler as a one-argument function.
 */
internal class JalsaVelResultAction(val handler: FastLoginButtonSilentHandler) : (c_2) -> Unit {

    override fun invoke(result: c_2) {
        throw NullPointerException()
    }
}
