package com.vk.core.extensions

import android.os.Looper
import functions.Mapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.h_2
import reactive.Item
import reactive.ObservableSource

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainObservable(private val mainScheduler: Scheduler) :
    (Item<Any>) -> ObservableSource<Any> {
    /**
     * The check runs inside invoke, so the calling thread decides whether a hop happens.
     */
    override fun invoke(item: Item<Any>): ObservableSource<Any> {
        val obs = Observable.j(item)
        // Looper.myLooper() is null on a thread without a looper, which also counts as off the
        // main thread.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            obs.k(mainScheduler)
        } else obs
        // The identity mapper leaves the item as it is; only the delivery thread may change.
        return h_2(source, Mapper(ItemIdentity))
    }

    private object ItemIdentity : (Item<Any>) -> Item<Any> {
        override fun invoke(item: Item<Any>): Item<Any> {
            return item
        }
    }
}
