package com.vk.auth.main

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 0 expects an ObservableSource result, any other a Boolean; mismatches throw.
 */
class MappingFunction(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> function(value) as ObservableSource<*>
            else -> function(value) as Boolean
        }
    }
}
