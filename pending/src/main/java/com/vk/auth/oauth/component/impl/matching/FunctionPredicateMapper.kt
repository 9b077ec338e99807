package com.vk.auth.oauth.component.impl.matching

import hd.f_2
import hd.g

class FunctionPredicateMapper<T, U>(private val cb: (T) -> U) : f_2<T, U>, g<T> {
    override fun apply(t: T): U {
        return cb(t)
    }

    /**
     * Works only when cb returns a Boolean; any other result fails the cast.
     */
    override fun a(t: T): Boolean {
        return cb(t) as Boolean
    }
}
