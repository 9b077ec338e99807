/*
 * Stores the code of a failed API call as the funnel tracker's last API error code, ignoring other
 * throwables and the code -1.
 */
package com.vk.registration.funnels

import com.vk.api.sdk.exceptions.ApiException

// compiled from: FunnelsExt.kt
internal object FunnelsErrorCodeHandler2 : (Throwable) -> Unit {
    public override fun invoke(th: Throwable) {
        if (th is ApiException) {
            val errorCode = th.code
            if (errorCode != -1) {
                RegistrationFunnelsTracker.lastApiErrorCode = errorCode
            }
        }
    }
}
