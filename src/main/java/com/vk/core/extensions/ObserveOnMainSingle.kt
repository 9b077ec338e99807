/*
 * Turns a MaybeSource into a SingleSource by wrapping it in a Single, hopping to the main
 * scheduler when invoke runs off the main thread, and flattening it back.
 */
package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Scheduler
import app.rx.maybe.MaybeToSingle
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainSingle(private val mainScheduler: Scheduler) :
    (MaybeSource<Any>) -> SingleSource<Any> {
    override fun invoke(item: MaybeSource<Any>): SingleSource<Any> {
        val single = Single.just(item)
        // The thread is checked at invoke time, not at subscription.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            single.observeOn(mainScheduler)
        } else single
        // The identity flatten subscribes to the inner MaybeSource on the thread the Single
        // delivered it.
        val maybe = source.flatMapMaybe(Function(ItemIdentity))
        return MaybeToSingle(maybe)
    }

    private object ItemIdentity : (MaybeSource<Any>) -> MaybeSource<Any> {
        override fun invoke(item: MaybeSource<Any>): MaybeSource<Any> {
            return item
        }
    }
}
