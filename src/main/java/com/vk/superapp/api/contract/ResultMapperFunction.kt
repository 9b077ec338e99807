package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ResultMapperFunction(
    val function: (Any?) -> Any?,
    // 0 maps to a Boolean, anything else to an observable source
    val kind: Int
) : Function<Any, Any> {

    /**
     * If the result does not match kind, the cast throws ClassCastException out of apply.
     */
    override fun apply(value: Any): Any =
        when (kind) {
            0 -> function(value) as Boolean
            else -> function(value) as ObservableSource<*>
        }
}
