package com.vk.auth.ui.fastlogin

import auth.model.CheckAccessResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Casts the wrapped function's result by type: 0 to List, 1 to CheckAccessResponse, anything else
 * to Boolean. RxJava streams carry no null, so a null result throws.
 */
class MappingFunction(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val type: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (type) {
            0 -> {
                function(value) as List<*>
            }
            1 -> {
                function(value) as CheckAccessResponse
            }
            else -> {
                function(value) as Boolean
            }
        }
    }
}
