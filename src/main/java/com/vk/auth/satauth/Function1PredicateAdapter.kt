/*
 * Exposes a Kotlin boolean function as an RxJava Predicate; test returns whatever the function
 * returns.
 */
package com.vk.auth.satauth

import io.reactivex.rxjava3.functions.Predicate

class Function1PredicateAdapter<T : Any>(
    /**
     * Kotlin Function1
     */
    val function: (T) -> Boolean
) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
