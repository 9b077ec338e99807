package com.vk.auth.enteremail.binding

import kotlin.jvm.functions.Function1

/**
 * Error callback that only calls b() on the given handler. The error is never inspected here.
 */
internal object ShowDefaultError : Function1<qb.a_2, Unit> {
    override fun invoke(handler: qb.a_2) {
        handler.b()
    }
}
