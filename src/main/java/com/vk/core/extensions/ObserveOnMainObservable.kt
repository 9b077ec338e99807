package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableSource as Item

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainObservable(private val mainScheduler: Scheduler) :
    (Item<Any>) -> ObservableSource<Any> {
    /**
     * The check runs inside invoke, so the calling thread decides whether a hop happens.
     */
    override fun invoke(item: Item<Any>): ObservableSource<Any> {
        val obs = Observable.just(item)
        // Looper.myLooper() is null on a thread without a looper, which also counts as off the
        // main thread.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            obs.observeOn(mainScheduler)
        } else obs
        // The identity mapper leaves the item as it is; only the delivery thread may change.
        return source.flatMap(Mapper(ItemIdentity))
    }

    private object ItemIdentity : (Item<Any>) -> Item<Any> {
        override fun invoke(item: Item<Any>): Item<Any> {
            return item
        }
    }
}
