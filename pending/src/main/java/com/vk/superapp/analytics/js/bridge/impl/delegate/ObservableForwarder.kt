package com.vk.superapp.analytics.js.bridge.impl.delegate

import io.reactivex.rxjava3.core.Observable

/**
 * Lets the delegate be passed wherever a (Observable<*>) -> Unit is expected.
 */
class ObservableForwarder(
    private val delegate: JsAuthByExchangeDelegate
) : (Observable<*>) -> Unit {

    override fun invoke(observable: Observable<*>) {
        delegate.handleObservable(observable)
    }
}
