/*
 * Turns a Publisher into a Flowable by wrapping it in a Maybe, hopping to the main scheduler when
 * invoke runs off the main thread, then flattening back to the Publisher's own items.
 */
package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import org.reactivestreams.Publisher
import java.util.Objects

/**
 * Оборачивает элемент в Maybe; если текущий поток не главный,
 * переключает доставку на главный планировщик.
 */
internal class ObserveOnMainFlowable(private val mainScheduler: Scheduler) :
    (Publisher<Any>) -> Flowable<Any> {
    override fun invoke(item: Publisher<Any>): Flowable<Any> {
        // A null item fails here, when invoke is called, rather than later at subscription.
        Objects.requireNonNull(item, "item is null")
        var maybe: Maybe<Publisher<Any>> = Maybe.just(item)
        // The thread is checked once, when invoke runs; subscribing later from another thread
        // changes nothing.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Objects.requireNonNull(mainScheduler, "scheduler is null")
            maybe = maybe.observeOn(mainScheduler)
        }
        // The identity flatten subscribes to the Publisher on the thread where the Maybe emitted
        // it, so its items follow from there.
        return maybe.flatMapPublisher(Function(ItemIdentity))
    }

    private object ItemIdentity : (Publisher<Any>) -> Publisher<Any> {
        override fun invoke(item: Publisher<Any>): Publisher<Any> {
            return item
        }
    }
}
