/*
 * Returns how much remains until a fixed deadline, which is negative once the deadline has passed.
 */
package com.vk.auth.enteremail.binding

import kotlin.jvm.functions.Function1

class DeadlineDiff(private val deadline: Long) : Function1<Long, Long> {
    override fun invoke(now: Long): Long {
        return deadline - now
    }
}
