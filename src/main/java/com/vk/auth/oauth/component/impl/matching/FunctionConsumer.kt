package com.vk.auth.oauth.component.impl.matching

import io.reactivex.rxjava3.functions.Consumer as e_2

/**
 * Adapts a lambda to e_2 by passing each value straight to cb.
 */
class FunctionConsumer<T : Any>(private val cb: (T) -> Unit) : e_2<T> {
    override fun accept(t: T) {
        cb(t)
    }
}
