package com.vk.auth.oauth.component.impl.matching

import hd.e_2

/**
 * Same as FunctionConsumer; startMatching uses it for the error path.
 */
class FunctionConsumerAlt<T>(private val cb: (T) -> Unit) : e_2<T> {
    override fun accept(t: T) {
        cb(t)
    }
}
