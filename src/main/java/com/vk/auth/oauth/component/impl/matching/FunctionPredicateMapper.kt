/*
 * Wraps one lambda as both an RxJava Function and a Predicate; test runs cb and casts its result
 * to Boolean.
 */
package com.vk.auth.oauth.component.impl.matching

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionPredicateMapper<T : Any, U : Any>(private val cb: (T) -> U) : Function<T, U>, Predicate<T> {
    override fun apply(t: T): U {
        return cb(t)
    }

    override fun test(t: T): Boolean {
        return cb(t) as Boolean
    }
}
