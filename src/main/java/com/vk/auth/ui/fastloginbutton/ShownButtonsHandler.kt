/*
 * Receives the JalsaVelInfo list for a shown fast-login button and logs a registration-funnel show
 * event whose type depends on that list.
 */
package com.vk.auth.ui.fastloginbutton

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.jalsavel.JalsaVelInfo
import com.vk.stat.sak.scheme.SchemeStatSak

internal class ShownButtonsHandler(
    private val callback: FastLoginButtonHolder<Any>?,
    private val authorized: Boolean
) : (List<JalsaVelInfo>) -> Unit {

    override fun invoke(infos: List<JalsaVelInfo>) {
        if (authorized) {
            throw NullPointerException()
        }
        // firstOrNull covers the empty list: an empty list, or one whose first entry is null, logs
        // the empty-button event instead of the user-button one.
        if (infos.firstOrNull() != null) {
            RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.ONE_TAP_USER_BUTTON_SHOW)
        } else {
            RegistrationFunnelsTracker.trackEvent(SchemeStatSak.TypeRegistrationItem.EventType.ONE_TAP_EMPTY_BUTTON_SHOW)
        }
        throw NullPointerException()
    }
}
