package com.vk.superapp.api.contract

import ed.n_2
import hd.f_2

class ResultMapperFunction(
    val function: (Any?) -> Any?,
    // 0 maps to a Boolean, anything else to an observable source
    val kind: Int
) : f_2<Any?, Any?> {

    /**
     * If the result does not match kind, the cast throws ClassCastException out of apply.
     */
    override fun apply(value: Any?): Any? =
        when (kind) {
            0 -> function(value) as Boolean
            else -> function(value) as n_2<*>
        }
}
