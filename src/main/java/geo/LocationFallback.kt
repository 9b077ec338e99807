package geo

import android.location.Location

/**
 * The location handed on when none is known: latitude and longitude 0, which the page's geodata
 * command reports as unavailable.
 */
object LocationFallback {
    @JvmField
    val DEFAULT_LOCATION = Location("")
}
