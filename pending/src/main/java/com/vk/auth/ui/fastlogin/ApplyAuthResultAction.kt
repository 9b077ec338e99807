package com.vk.auth.ui.fastlogin

import account.AuthAccount
import com.vk.auth.main.a_2

/**
 * Holds one AuthAccount and hands it to each a_2 listener via n.
 */
class ApplyAuthResultAction(
    private val authResult: AuthAccount
) : (a_2) -> Unit {

    override fun invoke(listener: a_2) {
        listener.n(authResult)
    }
}
