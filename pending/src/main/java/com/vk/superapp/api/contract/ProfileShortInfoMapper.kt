package com.vk.superapp.api.contract

import b1.n_2
import f1.b_2
import io.reactivex.rxjava3.functions.Function

/**
 * The constructor picks the role: an RxJava mapper over a stored function, or a listener with kind
 * 4.
 */
class ProfileShortInfoMapper : Function<Any, Any>, n_2.a_2<b_2> {
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(event: b_2.a_2, payload: Any?, extra: Long) {
        kind = 4
        target = payload
    }

    /**
     * The cast fails unless target holds a function, such as a payload given to the event
     * constructor.
     */
    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as Function1<Any, Any>).invoke(t)
    }

    // Nothing is forwarded; the listener only has to be non-null.
    override fun invoke(listener: b_2) {
    }

    constructor(function: Function1<*, *>, kind: Int) {
        this.kind = kind
        target = function
    }
}
