/*
 * Failure callback for fetching silent users info. It logs a fixed message without the throwable
 * and records SILENT_AUTH_INFO_OBTAIN_ERROR with the registration funnel tracker.
 */
package com.vk.auth.ui.fastlogin

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger

internal object LogJalsaVelFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        VKCLogger.logError("[FastLoginPresenter] failed to obtain silent users info")
        RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.SILENT_AUTH_INFO_OBTAIN_ERROR)
    }
}
