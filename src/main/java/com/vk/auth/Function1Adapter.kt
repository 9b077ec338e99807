package com.vk.auth

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.functions.Function1

/**
 * Adapter for a lambda (functional Java 8) interface, wrapping Kotlin Function1.
 */
class Function1Adapter<T : Any>(
    @JvmField
    val function: Function1<T, Any?>,
    @JvmField
    val kind: Int
) : Predicate<T>, Function<T, Any> {

    /**
     * Fails unless function returns a non-null Boolean.
     */
    override fun test(p0: T) = function(p0) as Boolean

    /**
     * Every kind, listed or not, just calls function.
     */
    override fun apply(p0: T): Any = if (kind == 1) function(p0)!!
    else if (kind == 2) function(p0)!!
    else if (kind == 3) function(p0)!!
    else if (kind == 4) function(p0)!!
    else if (kind == 5) function(p0)!! else function(p0)!!
}
