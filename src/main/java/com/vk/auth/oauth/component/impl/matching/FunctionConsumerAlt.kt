/*
 * Wraps a lambda as an RxJava Consumer, passing each value to cb.
 */
package com.vk.auth.oauth.component.impl.matching

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumerAlt<T : Any>(private val cb: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        cb(t)
    }
}
