/*
 * Fetches an order after a 200 ms delay on the computation scheduler. An unavailable result
 * becomes an IllegalStateException error instead of a value.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T: Pingable> OrderMethod<T>.delaySingle(): Single<T> {
    return createSingle().delay(200L, TimeUnit.MILLISECONDS, Schedulers.computation()).map { order ->
        if (!order.isAvailable) throw IllegalStateException()
        order
    }
}
