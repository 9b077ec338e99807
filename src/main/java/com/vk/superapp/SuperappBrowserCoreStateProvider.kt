/*
 * Reports whether Google Play services are usable on the device. It returns false when
 * SuperappBrowserCore has no settings yet. Otherwise it checks availability against the client
 * library's required version.
 */
package com.vk.superapp

import com.google.android.gms.common.GoogleApiAvailabilityLight

object SuperappBrowserCoreStateProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (SuperappBrowserCore.hasSettings) {
            val settings = SuperappBrowserCore.settings
            val availability = GoogleApiAvailabilityLight.getInstance()
            val requiredVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            // Zero is ConnectionResult.SUCCESS. Any other status, such as missing or outdated
            // services, falls through to false.
            if (availability.isGooglePlayServicesAvailable(settings.application, requiredVersion) == 0) {
                return true
            }
        }
        return false
    }
}
