package app.location

import android.location.Location
import android.location.LocationListener
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Hands each location update to the subscriber; [stubException] is the subscribing call site,
 * kept as the cause of errors reported for this subscription.
 */
class LocationCallbackListener(
    private val emitter: ObservableEmitter<Location>,
    val stubException: Exception
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        if (!emitter.isDisposed) {
            emitter.onNext(location)
        }
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
