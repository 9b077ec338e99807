package com.vk.superapp.api.contract

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin function to an RxJava Function so it can be used in streams.
 */
class SwitchFunction<T : Any, R : Any>(
    @JvmField val function: Function1<T, R>,
    @JvmField val kind: Int,
) : Function<T, R> {
    // Every kind forwards to the wrapped function.
    override fun apply(t: T): R = function.invoke(t)
}
