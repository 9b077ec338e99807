package app.locationparams

import android.location.Location

/**
 * Locations that stand for a state of the provider rather than a fix.
 */
object LocationStatus {
    /** Emitted instead of a fix when the asked provider is turned off. */
    @JvmField
    val PROVIDER_DISABLED = Location("disabled")
}
