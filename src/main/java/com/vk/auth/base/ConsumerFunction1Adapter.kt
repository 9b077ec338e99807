/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so the function can be passed where
 * subscribe expects a Consumer. The mode only selects a branch of the when. Every branch, else
 * included, makes the same call, so any mode behaves alike.
 */
package com.vk.auth.base

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function1

class ConsumerFunction1Adapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val mode: Int
) : Consumer<Any> {

    /**
     * The function's return value is discarded, since accept returns nothing; any exception the
     * function throws propagates out of accept.
     */
    override fun accept(obj: Any) {
        when (mode) {
            0 -> {
                function.invoke(obj)
                return
            }
            1 -> {
                function.invoke(obj)
                return
            }
            2 -> {
                function.invoke(obj)
                return
            }
            3 -> {
                function.invoke(obj)
                return
            }
            4 -> {
                function.invoke(obj)
                return
            }
            5 -> {
                function.invoke(obj)
                return
            }
            6 -> {
                function.invoke(obj)
                return
            }
            7 -> {
                function.invoke(obj)
                return
            }
            8 -> {
                function.invoke(obj)
                return
            }
            else -> {
                function.invoke(obj)
                return
            }
        }
    }
}
