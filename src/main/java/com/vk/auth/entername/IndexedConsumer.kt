/*
 * Turns a Kotlin function into an RxJava Consumer; accept calls callback with each value, and all
 * nine branches of the type switch, else included, make that identical call.
 */
package com.vk.auth.entername

import kotlin.jvm.functions.Function1

class IndexedConsumer(val callback: Function1<Any?, Any?>, val type: Int) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            else -> callback(value)
        }
    }
}
