/*
 * Ignores its Pingable argument and returns the SinglePingableOrderMethod given at construction.
 */
package com.vk.superapp.browser.ui

class SingleReturnEmitter(
    private val emitter: SinglePingableOrderMethod<Pingable>
) : (Pingable) -> SinglePingableOrderMethod<Pingable> {
    override fun invoke(pingable: Pingable): SinglePingableOrderMethod<Pingable> = emitter
}
