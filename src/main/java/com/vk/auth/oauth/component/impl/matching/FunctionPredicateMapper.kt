package com.vk.auth.oauth.component.impl.matching

import io.reactivex.rxjava3.functions.Function as f_2
import io.reactivex.rxjava3.functions.Predicate as g

class FunctionPredicateMapper<T : Any, U : Any>(private val cb: (T) -> U) : f_2<T, U>, g<T> {
    override fun apply(t: T): U {
        return cb(t)
    }

    /**
     * Works only when cb returns a Boolean; any other result fails the cast.
     */
    override fun test(t: T): Boolean {
        return cb(t) as Boolean
    }
}
