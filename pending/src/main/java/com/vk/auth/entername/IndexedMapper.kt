/*
 * Serves two function interfaces by switching on type, which picks how the callback is called and
 * which result cast applies.
 */
package com.vk.auth.entername

import com.google.common.base.Function
import com.google.common.graph.J_2
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.multiaccount.api.SimpleDate
import kotlin.jvm.functions.Function1
import models.ResponseModel

@Suppress("UNCHECKED_CAST")
class IndexedMapper(val type: Int, val callback: Any) : hd.f_2<Any?, Any?>, Function<Any?, Any?> {
    /**
     * Types 0 to 3 cast nullably, so a null result passes while a wrong type throws
     * ClassCastException.
     */
    override fun apply(t: Any?): Any? = when (type) {
        0 -> (callback as Function1<Any?, Any?>)(t) as SimpleDate?
        1 -> (callback as Function1<Any?, Any?>)(t) as List<*>?
        2 -> (callback as Function1<Any?, Any?>)(t) as ResponseModel?
        3 -> (callback as Function1<Any?, Any?>)(t) as VkRestoreInstantAuth?
        else -> (callback as J_2).b(t).d()
    }
}
