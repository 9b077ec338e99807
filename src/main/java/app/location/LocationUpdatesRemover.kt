/*
 * Disposal action that unregisters the listener; any exception from removeUpdates is caught and
 * passed to L.error instead of escaping disposal.
 */
package app.location

import android.location.LocationManager
import io.reactivex.rxjava3.functions.Action
import com.vk.log.L

class LocationUpdatesRemover(
    val locationManager: LocationManager,
    val locationListener: LocationCallbackListener
) : Action {

    override fun run() {
        try {
            locationManager.removeUpdates(locationListener)
        } catch (e: Exception) {
            L.error(e)
        }
    }

}
