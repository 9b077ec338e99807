/*
 * Sets the emitter's current Pingable while holding the emitter's lock for the write.
 */
package com.vk.superapp.browser.ui

class SingleSetCurrentPingable(
    private val emitter: SinglePingableOrderMethod<Pingable>
) : (Pingable) -> Unit {
    override fun invoke(pingable: Pingable) {
        synchronized(emitter.lock) {
            emitter.current = pingable
        }
    }
}
