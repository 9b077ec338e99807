package com.vk.auth.verification.otp.method_selector.data

import io.reactivex.rxjava3.functions.Function
import methodmodel.MethodSelectorModel
import web.group.WebGroupInfo

class MappingFunction(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Function<Any, Any> {
    /**
     * Kind 0 expects a MethodSelectorModel result and other kinds a WebGroupInfo. Null throws (RxJava
     * streams carry no null), and another type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val result = function.invoke(t)
                result as MethodSelectorModel
            }
            else -> {
                val result = function.invoke(t)
                result as WebGroupInfo
            }
        }
    }
}
