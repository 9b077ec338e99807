/*
 * Registers a LocationCallbackListener with the platform LocationManager for the requested
 * provider, time interval and distance, and sets LocationUpdatesRemover as the disposal that
 * unregisters it. If the system service is missing, the emitter gets an error whose cause is an
 * exception created at subscription time. If the provider is disabled, nothing is registered and
 * LocationStatus.PROVIDER_DISABLED is emitted instead.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.locationparams.LocationRequestParams
import app.locationparams.LocationStatus
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable

class LocationOnSubscribe(
    activity: FragmentActivity,
    val request: LocationRequestParams
) :
    ObservableOnSubscribe<Location> {

    val context: Context = activity

    /**
     * The permission check is suppressed, so callers must hold location permission before
     * subscribing.
     */
    @SuppressLint("MissingPermission")
    override fun subscribe(emitter: ObservableEmitter<Location>) {
        // Records the subscribing call site as the cause of later errors
        val stubException = Exception()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (locationManager == null) {
            if (!emitter.isDisposed) {
                emitter.onError(Exception("Can't get location manager.", stubException))
            }
        } else {
            val locationListener = LocationCallbackListener(emitter, stubException)
            if (locationManager.isProviderEnabled(request.provider)) {
                // Updates arrive on the main looper, whatever thread subscribed.
                locationManager.requestLocationUpdates(
                    request.provider, request.minTime, request.minDistance,
                    locationListener, Looper.getMainLooper()
                )
                // Disposal is set only in this branch, because only here is there a listener to
                // remove.
                emitter.setDisposable(
                    Disposable.fromAction(LocationUpdatesRemover(locationManager, locationListener))
                )
            } else {
                emitter.onNext(LocationStatus.PROVIDER_DISABLED)
            }
        }
    }

    /**
     * Supplies empty bodies for these callbacks so that subclasses override only what they use.
     */
    open class LocationListenerAdapter : LocationListener {
        override fun onLocationChanged(location: Location) {}
        override fun onProviderEnabled(provider: String) {}
    }
}
