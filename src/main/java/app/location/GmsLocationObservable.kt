/*
 * Connects a GoogleApiClient for the given APIs, sends its connection events to a
 * ConnectionListener bound to the emitter, and registers LocationClientDisposer as the
 * subscription's disposal. The disposer reads fusedClient and listener from this object, so
 * listener must be assigned whenever fusedClient is set. LocationResultCallback sends the newest
 * location of each result batch downstream.
 */
package app.location

import android.content.Context
import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

class GmsLocationObservable(
    activity: FragmentActivity,
    val locationRequest: LocationRequest
) : LocationObservable<Location>(activity, arrayOf(LocationServices.API)) {

    val activity: Context = activity
    lateinit var listener: LocationResultCallback
    var fusedClient: FusedLocationProviderClient? = null
    // Records where the subscription was set up
    var creationTrace: Exception? = null


    override fun subscribe(emitter: ObservableEmitter<Location>) {
        // apiClient, apis and context come from the LocationObservable base.
        apiClient = GoogleApiClient.Builder(context).apply {
            for (api in apis) addApi(api)
        }.let { builder ->
            val connectionListener = ConnectionListener(emitter)
            builder
                .addConnectionCallbacks(connectionListener)
                .addOnConnectionFailedListener(connectionListener)
        }.build()

        // A connect failure becomes an error on the emitter unless the subscriber has already
        // disposed.
        try {
            apiClient.connect()
        } catch (e: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }

        // Disposal is registered even when connect threw, so the cleanup still runs.
        emitter.setDisposable(Disposable.fromAction(LocationClientDisposer(this)))
        // Captured after setup, so its stack trace points at the subscribing call.
        creationTrace = Exception()
    }

    class LocationResultCallback(emitter: ObservableEmitter<Location>) : LocationCallback() {
        val emitter: ObservableEmitter<in Location> = emitter

        override fun onLocationResult(result: LocationResult) {
            if (!emitter.isDisposed) {
                result.locations.run {
                    // Only the last location is emitted: a batch of three locations sends just the
                    // third, and an empty batch sends nothing.
                    val lastLocation = if (isEmpty()) null else this[size - 1]
                    lastLocation?.let { emitter.onNext(it) }
                }
            }
        }
    }
}
