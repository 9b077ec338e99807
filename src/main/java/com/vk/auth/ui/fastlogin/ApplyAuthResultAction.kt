package com.vk.auth.ui.fastlogin

import account.AuthAccount
import com.vk.auth.main.AuthCallback as a_2

/**
 * Holds one AuthAccount and hands it to each AuthCallback via onAccountSelected.
 */
class ApplyAuthResultAction(
    private val authResult: AuthAccount
) : (a_2) -> Unit {

    override fun invoke(listener: a_2) {
        listener.onAccountSelected(authResult)
    }
}
