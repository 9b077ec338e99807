package com.vk.auth.ui.fastlogin

/**
 * Zero-argument callback that only calls a() on the handler's b.
 */
class HideJalsaVelAction(
    private val handler: VkJalsaVelHandler
) : () -> Unit {

    override fun invoke() {
        handler.b.a()
    }
}
