/*
 * Singleton listener that republishes status and state callbacks through BehaviorSubjects, so a
 * new subscriber first receives the latest value. At init, each subject gets a subscription that
 * logs every emission. Errors are logged and then passed to RxJava's global error consumer.
 */
package com.vk.core.utils.newtork

import com.vk.log.L
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

object NetworkManager : NetworkListener {

    @JvmField
    val statusSubject = BehaviorSubject.create<NetworkStatus>()

    @JvmField
    val stateSubject = BehaviorSubject.create<NetworkState>()

    internal var delegate: NetworkManagerDelegate? = null

    init {
        // Without a subscriber, the doOnNext and doOnError side effects would never run.
        statusSubject.doOnNext(LogStatusChange)
            .doOnError(LogNetworkError)
            .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
        stateSubject.doOnNext(LogStateChange)
            .doOnError(LogStatusError)
            .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
    }

    /**
     * NetworkListener
     */

    override fun onStatusChanged(status: NetworkStatus) {
        L.debug("Network status changed = ${status::class.java.simpleName}")
        // Each callback is logged here and again by the init subscription.
        statusSubject.onNext(status)
    }

    override fun onStateChanged(state: NetworkState) {
        L.debug("Network state changed = $state")
        stateSubject.onNext(state)
    }
}
