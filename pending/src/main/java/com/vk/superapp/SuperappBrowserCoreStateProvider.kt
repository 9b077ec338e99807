package com.vk.superapp

import availability.AvailabilityChecker
import availability.ServicesAvailability

/**
 * True only when settings are assigned and the availability check for REQUIRED_VERSION returns 0.
 */
object SuperappBrowserCoreStateProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Checking hasSettings first avoids the lateinit exception, so this returns false instead.
        if (SuperappBrowserCore.hasSettings) {
            val settings = SuperappBrowserCore.settings
            val availability = ServicesAvailability.instance
            val requiredVersion = AvailabilityChecker.REQUIRED_VERSION
            if (availability.check(settings.application, requiredVersion) == 0) {
                return true
            }
        }
        return false
    }
}
