/*
 * Turns an ObservableSource into an Observable that first emits the source itself, possibly on the
 * main scheduler, and then flattens it back into its own items.
 */
package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.ObservableSource

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainObservable(private val mainScheduler: Scheduler) :
    (ObservableSource<Any>) -> ObservableSource<Any> {
    override fun invoke(item: ObservableSource<Any>): ObservableSource<Any> {
        val obs = Observable.just(item)
        // The thread is checked when invoke runs, not when the result is subscribed.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            obs.observeOn(mainScheduler)
        } else obs
        // The identity flatMap subscribes to the wrapped source on the delivering thread and
        // re-emits its items.
        return source.flatMap(Function(ItemIdentity))
    }

    private object ItemIdentity : (ObservableSource<Any>) -> ObservableSource<Any> {
        override fun invoke(item: ObservableSource<Any>): ObservableSource<Any> {
            return item
        }
    }
}
