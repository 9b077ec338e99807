/*
 * Wraps a Kotlin function as an RxJava mapper. Each kind only changes the cast: every branch
 * invokes the mapper and returns its result, and casts to erased generic types check no result
 * type at runtime.
 */
package com.vk.auth.enteremail.binding

import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.functions.Function1

// 0 - Long
// 1 - ObservableSource
// 2 - Pair
// other - Boolean
class MappingFunction(private val mapper: Function1<*, *>, private val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        0 -> (mapper as Function1<Any?, Long>).invoke(value)
        1 -> (mapper as Function1<Any?, ObservableSource<*>>).invoke(value)
        2 -> (mapper as Function1<Any?, Pair<*, *>>).invoke(value)
        else -> (mapper as Function1<Any?, Boolean>).invoke(value)
    }
}
