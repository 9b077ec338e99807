/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each item a stream delivers is
 * handed to it and the result is dropped.
 */
package com.vk.auth

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function1

class IndexedFunction1Consumer<T : Any>(
    @JvmField
    val function: Function1<T, Any?>,
    @JvmField
    val kind: Int
) : Consumer<T> {
    /**
     * Exceptions thrown by function are not caught here, so they reach RxJava.
     */
    override fun accept(p0: T) {
        // Every kind calls function once.
        if (kind == 0) function(p0) else if (kind == 1) function(p0) else if (kind == 2) function(p0) else if (kind == 3) function(p0) else if (kind == 4) function(p0) else if (kind == 5) function(p0) else {
            function(p0)
        }
    }
}
