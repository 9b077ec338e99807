package com.vk.auth.oauth.component.impl.matching

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a lambda to Consumer by passing each value straight to cb.
 */
class FunctionConsumer<T : Any>(private val cb: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        cb(t)
    }
}
