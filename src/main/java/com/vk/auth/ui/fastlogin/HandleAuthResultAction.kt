package com.vk.auth.ui.fastlogin

import account.AuthAccount

/**
 * Passes each AuthAccount unchanged to the handler's delegate.
 */
class HandleAuthResultAction(
    private val handler: VkJalsaVelHandler
) : (AuthAccount) -> Unit {

    override fun invoke(account: AuthAccount) {
        handler.delegate.onAuthResult(account)
    }
}
