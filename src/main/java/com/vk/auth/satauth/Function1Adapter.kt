/*
 * Wraps a Kotlin one-argument function as an RxJava Function, so apply just forwards to it.
 */
package com.vk.auth.satauth

import io.reactivex.rxjava3.functions.Function

class Function1Adapter<T : Any, R : Any>(
    /**
     * Kotlin Function1
     */
    private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
