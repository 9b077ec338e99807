package com.vk.superapp.api.contract

import Y0.m_2
import b1.n_2
import f1.b_2
import io.reactivex.rxjava3.functions.Function

/**
 * Built from event data it has kind 2 and passes that data to listeners; built from a function it
 * maps values.
 */
class JsonArrayConsumer : Function<Any, Any>, n_2.a_2<b_2> {
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(event: b_2.a_2, data: m_2) {
        kind = 2
        target = data
    }

    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as Function1<Any, Any>).invoke(t)
    }

    /**
     * Expects target to hold the m_2 data from the event constructor.
     */
    override fun invoke(listener: b_2) {
        listener.o(target as m_2)
    }

    constructor(function: Function1<*, *>, kind: Int) {
        this.kind = kind
        target = function
    }
}
