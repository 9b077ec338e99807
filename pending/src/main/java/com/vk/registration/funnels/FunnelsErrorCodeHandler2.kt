package com.vk.registration.funnels

import com.vk.api.sdk.exceptions.a_2

// compiled from: FunnelsExt.kt
internal object FunnelsErrorCodeHandler2 : (Throwable) -> Unit {
    public override fun invoke(th: Throwable) {
        // Only codes other than -1 are recorded. Anything else leaves lastApiErrorCode unchanged.
        if (th is a_2) {
            val errorCode = th.A
            if (errorCode != -1) {
                RegistrationFunnelsTracker.lastApiErrorCode = errorCode
            }
        }
    }
}
