package com.vk.auth.verification.otp.method_selector.data

import hd.f_2
import methodmodel.MethodSelectorModel
import web.group.WebGroupInfo

class MappingFunction(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : f_2<Any?, Any?> {
    /**
     * Kind 0 expects a MethodSelectorModel result and other kinds a WebGroupInfo. Null passes, and
     * another type throws ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = function.invoke(t)
                result as MethodSelectorModel?
            }
            else -> {
                val result = function.invoke(t)
                result as WebGroupInfo?
            }
        }
    }
}
