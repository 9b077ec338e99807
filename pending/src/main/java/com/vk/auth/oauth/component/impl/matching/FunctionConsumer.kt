package com.vk.auth.oauth.component.impl.matching

import hd.e_2

/**
 * Adapts a lambda to e_2 by passing each value straight to cb.
 */
class FunctionConsumer<T>(private val cb: (T) -> Unit) : e_2<T> {
    override fun accept(t: T) {
        cb(t)
    }
}
