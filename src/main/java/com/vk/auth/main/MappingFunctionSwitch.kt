/*
 * Applies the wrapped function and casts its result by kind. Kind 0 casts to exchange login data,
 * kind 1 to ErrorInfo, and any other kind to Boolean. A mismatched result throws.
 */
package com.vk.auth.main

import app.error.ErrorInfo
import auth.model.VkAuthExchangeLoginData
import io.reactivex.rxjava3.functions.Function

class MappingFunctionSwitch(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> function(value) as VkAuthExchangeLoginData
            1 -> function(value) as ErrorInfo
            2 -> function(value) as Boolean
            else -> function(value) as Boolean
        }
    }
}
