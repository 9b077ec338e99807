package com.vk.auth.ui.fastlogin

import com.vk.superapp.browser.ui.OrderMethod
import io.reactivex.rxjava3.functions.Function

/**
 * Casts the wrapped function's result by type: 0 to VkFastLoginState, 1 to String, anything else
 * to OrderMethod. RxJava streams carry no null, so a null result throws.
 */
class TransformingFunction(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val type: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (type) {
            0 -> {
                function(value) as VkFastLoginState
            }
            1 -> {
                function(value) as String
            }
            else -> {
                function(value) as OrderMethod<*>
            }
        }
    }
}
