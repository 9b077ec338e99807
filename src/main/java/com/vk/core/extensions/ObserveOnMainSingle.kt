package com.vk.core.extensions

import android.os.Looper
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.core.Scheduler
import app.rx.maybe.MaybeToSingle
import io.reactivex.rxjava3.core.MaybeSource as Item
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

// Если текущий поток не главный, переключаем доставку на главный планировщик
private class ObserveOnMainSingle(private val mainScheduler: Scheduler) :
    (Item<Any>) -> SingleSource<Any> {
    /**
     * The looper check is made per call, on the thread that invokes this.
     */
    override fun invoke(item: Item<Any>): SingleSource<Any> {
        val single = Single.just(item)
        // A thread without a looper has a null myLooper(), so it also switches to mainScheduler.
        val source = if (Looper.getMainLooper() != Looper.myLooper()) {
            single.observeOn(mainScheduler)
        } else single
        val maybe = source.flatMapMaybe(Mapper(ItemIdentity))
        // The result is exposed as a SingleSource through MaybeToSingle.
        return MaybeToSingle(maybe)
    }

    private object ItemIdentity : (Item<Any>) -> Item<Any> {
        override fun invoke(item: Item<Any>): Item<Any> {
            return item
        }
    }
}
