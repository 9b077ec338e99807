package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

/** Reports an alert [screen] shown over the current screen, with the header items first. */
internal class AlertScreenTask(
    private val screen: EventScreen,
    private val screenHeaderItems: List<RegistrationFieldItem>?,
    private val items: List<RegistrationFieldItem>?,
) : () -> Unit {
    override fun invoke() {
        val all = if (screenHeaderItems == null && items == null) null else screenHeaderItems.orEmpty() + items.orEmpty()
        RegistrationFunnelsTracker.trackScreenEvent(screen, null, all)
    }
}
