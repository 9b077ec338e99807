package com.vk.core.extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableRange
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Turns a stream of errors into per-attempt delay observables, using retryCheck, retryCnt and
 * intervalMillis.
 */
internal class RetryWithDelay(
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
            // A retry is delayed only if retryCheck accepts the error and retryCount is at most
            // retryCnt; otherwise the error is handed back.
            return if (retryCheck(e) && retryCount <= retryCnt) {
                // The delay comes from the attempt number, e.g. a mapper n -> n * 500 gives 500 ms
                // for attempt 1.
                val ms = intervalMillis(retryCount)
                val unit = TimeUnit.MILLISECONDS
                // Delays run on the computation scheduler, not on the caller's thread.
                val scheduler = Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // Negative intervals are clamped, e.g. -50 becomes 0 ms.
                ObservableTimer(Math.max(ms, 0L), unit, scheduler)
            } else Observable.error(e)
        }
    }

    override fun invoke(observable: Observable<Throwable>): ObservableSource<*> {
        // A negative count is rejected when the handler is applied, not when it is constructed.
        if (retryCnt < 0) {
            throw IllegalArgumentException("count >= 0 required but it was $retryCnt")
        }
        // Attempt numbers run from 1 to retryCnt + 1: the last one hands the error back, so the
        // numbers do not run out (ending the retries) while the last retry is running.
        val timer: Observable<Int> = when (retryCnt) {
            // A count of 0 gives the single attempt number 1, whose error is handed back.
            0 -> Observable.just(1)
            else -> {
                if (1L + retryCnt > Int.MAX_VALUE.toLong()) {
                    throw IllegalArgumentException("Integer overflow")
                }
                ObservableRange(1, retryCnt + 1)
            }
        }
        val retryFunc = RetryDelayFunction(retryCheck, retryCnt, intervalMillis)
        // Each error is paired with an attempt number and passed to RetryDelayFunction.
        val errsObservable: Observable<Observable<Long>> = Observable.zip(observable, timer, BiFunction(retryFunc::invoke))
        return errsObservable.flatMap(Function(ObservableIdentity::invoke), Int.MAX_VALUE)
    }

    private object ObservableIdentity : (Observable<Long>) -> ObservableSource<out Long> {
        /**
         * Returns each delay observable unchanged.
         */
        override fun invoke(p1: Observable<Long>) = p1
    }
}
