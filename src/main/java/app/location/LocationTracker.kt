/*
 * Holds the Play services client for a location stream, plus a listener that reacts when that
 * client connects. On connect, it starts fused location updates that feed the stream's emitter. A
 * failed or suspended connection ends the stream with an error.
 */
package app.location

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Holds the Play services client a location stream connects through.
 */
abstract class LocationTracker(
    val context: Context,
    val apis: Array<Api<Api.ApiOptions.NoOptions>>
) {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var apiClient: GoogleApiClient

    /**
     * Once the client connects, the fused provider's updates go to the stream; a failed or
     * suspended connection ends it with an error.
     */
    inner class ConnectionListener(private val emitter: ObservableEmitter<android.location.Location>) :
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

        override fun onConnected(bundle: Bundle?) {
            // The cast sits outside the try, so a tracker that is not a GmsLocationObservable
            // throws ClassCastException from onConnected instead of erroring the stream.
            val tracker = this@LocationTracker as GmsLocationObservable
            try {
                val client = LocationServices.getFusedLocationProviderClient(tracker.activity)
                // The callback and client are kept on the tracker so they outlive this call.
                // Updates arrive on the main looper.
                tracker.listener = GmsLocationObservable.LocationResultCallback(emitter)
                tracker.fusedClient = client
                client.requestLocationUpdates(tracker.locationRequest, tracker.listener, Looper.getMainLooper())
            } catch (e: Throwable) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

        override fun onConnectionSuspended(cause: Int) {
            // The isDisposed checks keep errors from going to a subscriber that has already left.
            if (!emitter.isDisposed) emitter.onError(Exception("Location client connection suspended: $cause"))
        }

        override fun onConnectionFailed(result: ConnectionResult) {
            if (!emitter.isDisposed) emitter.onError(Exception("Location client connection failed: ${result.errorCode}"))
        }
    }
}
