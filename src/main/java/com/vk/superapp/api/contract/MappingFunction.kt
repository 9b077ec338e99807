package com.vk.superapp.api.contract

import app.model.AppsCatalogModel
import app.share.model.ShareModel
import java.util.function.Function

// kind selects the result type the wrapped function is expected to produce
class MappingFunction(private val mapper: (Any) -> Any?, private val kind: Int) : Function<Any, Any?> {
    /**
     * kind 0 casts to Boolean?, 1 to AppsCatalogModel?, any other value to ShareModel?; a
     * mismatched result throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> mapper(t) as Boolean?
            1 -> mapper(t) as AppsCatalogModel?
            else -> mapper(t) as ShareModel?
        }
    }
}
