package com.vk.auth.main

import functions.Function
import streams.StreamSource

/**
 * Kind 0 expects a StreamSource result, any other a Boolean; mismatches throw.
 */
class MappingFunction(val function: Function1<Any?, Any?>, val kind: Int) : Function {
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> function(value) as StreamSource
            else -> function(value) as Boolean
        }
    }
}
