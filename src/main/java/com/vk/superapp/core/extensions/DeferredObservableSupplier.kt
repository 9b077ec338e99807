/*
 * Supplier that runs the wrapped Callable on every get() and wraps the result in a one-item
 * Observable; exceptions from the Callable propagate out of get().
 */
package com.vk.superapp.core.extensions

import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Callable

internal class DeferredObservableSupplier(callable: Callable<out Any>) : Supplier<Observable<out Any>> {
    private val callable = callable

    @Throws(Throwable::class)
    override fun get(): Observable<out Any> {
        return Observable.just(callable.call())
    }
}
