/*
 * Reports the verification ask-number screen with a single CAN_SKIP field and then runs a
 * registration funnel callback. The field takes whatever canSkip holds at the moment either public
 * event is called, so it must be set before that.
 */
package com.vk.auth.validation.internal

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.stat.sak.scheme.SchemeStatSak

internal class PhoneValidationFunnel {
    // Reported as the CAN_SKIP field of the verification screen.
    var canSkip = false

    fun onValidationSkipped() = trackScreenAndInvoke(RegistrationFunnel::onPhoneRevalidationClosed)

    fun onAlertUnlinkPhoneClosed() = trackScreenAndInvoke(RegistrationFunnel::onProceedToAlertUnlinkPhoneClosed)

    fun trackScreenAndInvoke(invoker: () -> Unit) {
        RegistrationFunnelsTracker.trackScreenItems(
            SchemeStatSak.EventScreen.VERIFICATION_ASK_NUMBER,
            arrayListOf(
                SchemeStatSak.RegistrationFieldItem(
                    SchemeStatSak.RegistrationFieldItem.Name.CAN_SKIP, "", "", RegistrationItemsHelper.formatBoolean(canSkip)
                )
            )
        )
        // Tracking runs first, so the screen item is always recorded ahead of the funnel event.
        invoker.invoke()
    }
}
