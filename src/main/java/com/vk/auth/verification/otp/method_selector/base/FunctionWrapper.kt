package com.vk.auth.verification.otp.method_selector.base

import io.reactivex.rxjava3.functions.Function

/**
 * Adapts a Kotlin lambda to an RxJava Function; apply just calls the lambda.
 */
class FunctionWrapper<T : Any, R : Any>(
    @JvmField val function: (T) -> R,
    // Tells apart the places that share this wrapper
    @JvmField val mode: Int,
) : Function<T, R> {

    override fun apply(any: T): R {
        return function.invoke(any)
    }

}
