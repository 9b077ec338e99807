package com.vk.core.extensions

import functions.BiMapper
import functions.Mapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.I_2
import io.reactivex.rxjava3.internal.operators.observable.S_2
import io.reactivex.rxjava3.internal.operators.observable.q_2
import reactive.ObservableSource
import schedulers.RxSchedulers
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Turns a stream of errors into per-attempt delay observables, using retryCheck, retryCnt and
 * intervalMillis.
 */
private class RetryWithDelay(
    private val retryCnt: Int,
    private val retryCheck: (e: Throwable) -> Boolean,
    private val intervalMillis: (Int) -> Long
) : (Observable<Throwable>) -> ObservableSource<*> {

    private class RetryDelayFunction(
        private val retryCheck: (e: Throwable) -> Boolean,
        private val retryCnt: Int,
        private val intervalMillis: (Int) -> Long
    ) : (Throwable, Int) -> Observable<Long> {

        override fun invoke(e: Throwable, retryCount: Int): Observable<Long> {
            // A retry is delayed only if retryCheck accepts the error and retryCount is below
            // retryCnt; otherwise the error is handed back.
            return if (retryCheck(e) && retryCount < retryCnt) {
                // The delay comes from the attempt number, e.g. a mapper n -> n * 500 gives 500 ms
                // for attempt 1.
                val ms = intervalMillis(retryCount)
                val unit = TimeUnit.MILLISECONDS
                // Delays run on the computation scheduler, not on the caller's thread.
                val scheduler = RxSchedulers.computation
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Negative intervals are clamped, e.g. -50 becomes 0 ms.
                S_2(Math.max(ms, 0L), unit, scheduler)
            } else Observable.h(e)
        }
    }

    override fun invoke(observable: Observable<Throwable>): ObservableSource<*> {
        // A negative count is rejected when the handler is applied, not when it is constructed.
        if (retryCnt < 0) {
            throw IllegalArgumentException("count >= 0 required but it was $retryCnt")
        }
        // Номера попыток от 1 до retryCnt
        @Suppress("UNCHECKED_CAST")
        val timer: Observable<Int> = when (retryCnt) {
            // A count of 0 gives an empty range of attempt numbers.
            0 -> q_2.a as Observable<Int>
            1 -> Observable.j(1)
            else -> {
                if (1L + (retryCnt - 1) > Int.MAX_VALUE.toLong()) {
                    throw IllegalArgumentException("Integer overflow")
                }
                I_2(retryCnt)
            }
        }
        val retryFunc = RetryDelayFunction(retryCheck, retryCnt, intervalMillis)
        // Each error is paired with an attempt number and passed to RetryDelayFunction.
        val errsObservable: Observable<Observable<Long>> = Observable.r(observable, timer, BiMapper(retryFunc))
        return errsObservable.i(Mapper(ObservableIdentity), Int.MAX_VALUE)
    }

    private object ObservableIdentity : (Observable<Long>) -> ObservableSource<out Long> {
        /**
         * Returns each delay observable unchanged.
         */
        override fun invoke(p1: Observable<Long>) = p1
    }
}
