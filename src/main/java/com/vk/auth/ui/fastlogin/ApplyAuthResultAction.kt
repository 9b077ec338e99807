package com.vk.auth.ui.fastlogin

import account.AuthAccount
import com.vk.auth.main.AuthCallback

/**
 * Holds one AuthAccount and hands it to each AuthCallback via onAccountSelected.
 */
class ApplyAuthResultAction(
    private val authResult: AuthAccount
) : (AuthCallback) -> Unit {

    override fun invoke(listener: AuthCallback) {
        listener.onAccountSelected(authResult)
    }
}
