/*
 * Disposal action that stops fused updates, if a fused client exists, and then disconnects the API
 * client.
 */
package app.location

import io.reactivex.rxjava3.functions.Action

class LocationClientDisposer(
    val observable: LocationTracker
) : Action {

    override fun run() {
        val gmsObservable = observable as GmsLocationObservable
        gmsObservable.fusedClient?.removeLocationUpdates(gmsObservable.listener)
        observable.apiClient.disconnect()
    }

}
