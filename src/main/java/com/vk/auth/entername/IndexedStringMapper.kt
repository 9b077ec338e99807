package com.vk.auth.entername

import io.reactivex.rxjava3.core.ObservableSource
import kotlin.jvm.functions.Function1
import app.model.AppLinkModel

@Suppress("UNCHECKED_CAST")
class IndexedStringMapper(val callback: Function1<Any?, Any?>, val type: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Casts by type; values other than 0 and 1 expect AppLinkModel. A null result throws (RxJava
     * streams carry no null).
     */
    override fun apply(t: Any): Any = when (type) {
        0 -> callback(t) as String
        1 -> callback(t) as ObservableSource<*>
        else -> callback(t) as AppLinkModel
    }
}
