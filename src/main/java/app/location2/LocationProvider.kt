/*
 * Exposes one Android Location that implementers must always provide.
 */
package app.location2

import android.location.Location

interface LocationProvider {
    val location: Location
}
