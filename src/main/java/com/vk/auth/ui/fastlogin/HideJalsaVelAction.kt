package com.vk.auth.ui.fastlogin

/**
 * Zero-argument callback that only tells the handler's delegate the flow ended without an account.
 */
class HideJalsaVelAction(
    private val handler: VkJalsaVelHandler
) : () -> Unit {

    override fun invoke() {
        handler.delegate.onCancelled()
    }
}
