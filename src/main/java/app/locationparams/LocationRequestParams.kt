package app.locationparams

import android.location.LocationManager

/**
 * What the platform location provider is asked: which provider, how often, from how far apart,
 * and how many updates.
 */
class LocationRequestParams {
    @JvmField
    var provider: String = LocationManager.NETWORK_PROVIDER

    @JvmField
    var minDistance: Float = 0f

    @JvmField
    var interval: Long = 0L

    /** The least time between updates: the interval. */
    val minTime: Long get() = interval

    @JvmField
    var numUpdates: Long = Long.MAX_VALUE
}
