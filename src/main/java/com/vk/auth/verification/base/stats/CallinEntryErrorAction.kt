/*
 * A callable that reports a callin entry error with its constructor value each time it is invoked.
 */
package com.vk.auth.verification.base.stats

import com.vk.registration.funnels.RegistrationFunnel

internal class CallinEntryErrorAction(private val value: String) : () -> Unit {
    override fun invoke() {
        RegistrationFunnel.trackCallinEntryError(value)
    }
}
