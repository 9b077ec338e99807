/*
 * Wraps a Kotlin function as an RxJava Function, delegating each apply call to it.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.functions.Function

class RxMappingFunction<IN : Any, OUT : Any>(
    private val function: (IN) -> OUT
) : Function<IN, OUT> {
    override fun apply(t: IN): OUT {
        return function(t)
    }
}
