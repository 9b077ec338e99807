/*
 * Turns a MaybeSource of Unit into a Completable by wrapping it in a Single, optionally hopping to
 * the main scheduler, then subscribing to the wrapped source and dropping its value.
 */
package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainCompletable(private val mainScheduler: Scheduler) :
    (MaybeSource<Unit>) -> Completable {
    override fun invoke(item: MaybeSource<Unit>) : Completable {
        val single = Single.just(item)
        // The thread is checked when invoke runs, not at subscription time.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            single.observeOn(mainScheduler)
        } else single
        // The identity flatten subscribes to the wrapped MaybeSource on whatever thread the Single
        // delivered it.
        val maybe = source.flatMapMaybe(Function(ItemIdentity))
        // Both success and empty become completion, while errors still pass through.
        return maybe.ignoreElement()
    }

    private object ItemIdentity : (MaybeSource<Unit>) -> MaybeSource<Unit> {
        override fun invoke(item: MaybeSource<Unit>): MaybeSource<Unit> {
            return item
        }
    }
}
