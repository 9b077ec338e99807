/*
 * Wraps a Kotlin function as an RxJava Consumer; all six type branches, else included, call
 * callback with the value and drop its result.
 */
package com.vk.auth.entername

import kotlin.jvm.functions.Function1

class IndexedCompletionConsumer(val callback: Function1<Any?, Any?>, val type: Int) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            else -> callback(value)
        }
    }
}
