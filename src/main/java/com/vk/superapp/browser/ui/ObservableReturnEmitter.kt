/*
 * Ignores its Pingable argument and returns the emitter it was given at construction.
 */
package com.vk.superapp.browser.ui

class ObservableReturnEmitter(
    private val emitter: ObservablePingableOrderMethod<Pingable>
) : (Pingable) -> ObservablePingableOrderMethod<Pingable> {
    override fun invoke(pingable: Pingable): ObservablePingableOrderMethod<Pingable> = emitter
}
