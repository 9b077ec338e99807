package com.vk.superapp.api.contract

import io.reactivex.rxjava3.functions.Function

/**
 * Built from a function it maps values. (Built from event data, kind 2, it was media3's own
 * listener-set event that passes that data to listeners; media3 holds it.)
 */
class JsonArrayConsumer : Function<Any, Any> {
    @JvmField val kind: Int
    @JvmField val target: Any?

    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as Function1<Any, Any>).invoke(t)
    }

    constructor(function: Function1<*, *>, kind: Int) {
        this.kind = kind
        target = function
    }
}
