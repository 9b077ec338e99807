package com.vk.superapp.api.contract

import io.reactivex.rxjava3.functions.Function

/**
 * An RxJava mapper over a stored function. (Its listener role, kind 4, was media3's own
 * listener-set event that forwards nothing; media3 holds it.)
 */
class ProfileShortInfoMapper : Function<Any, Any> {
    @JvmField val kind: Int
    @JvmField val target: Any?

    /**
     * The cast fails unless target holds a function.
     */
    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as Function1<Any, Any>).invoke(t)
    }

    constructor(function: Function1<*, *>, kind: Int) {
        this.kind = kind
        target = function
    }
}
