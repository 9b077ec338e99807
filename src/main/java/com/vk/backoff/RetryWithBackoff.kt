package com.vk.backoff

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Resubscribes after a failure up to [maxRetries] times, waiting [initialDelayMs] and doubling
 * the wait each time; the failure after the last retry goes through.
 */
fun <T : Any> Observable<T>.retryWithExponentialBackoff(maxRetries: Int, initialDelayMs: Long = 500L): Observable<T> =
    retryWhen { errors ->
        errors.zipWith(Observable.range(1, maxRetries + 1)) { error, attempt ->
            if (attempt > maxRetries) throw error
            attempt
        }.flatMap { attempt -> Observable.timer(initialDelayMs shl (attempt - 1), TimeUnit.MILLISECONDS) }
    }
