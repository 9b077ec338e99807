package com.vk.auth.entername

import kotlin.jvm.functions.Function1
import models.AppLinkModel

@Suppress("UNCHECKED_CAST")
class IndexedStringMapper(val callback: Function1<Any?, Any?>, val type: Int) : hd.f_2<Any?, Any?> {
    /**
     * Casts by type; values other than 0 and 1 expect AppLinkModel.
     */
    override fun apply(t: Any?): Any? = when (type) {
        0 -> callback(t) as String?
        1 -> callback(t) as ed.n_2?
        else -> callback(t) as AppLinkModel?
    }
}
