package com.vk.auth

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function1

class IndexedFunction1ConsumerAlt<T : Any>(
    @JvmField
    val f: Function1<T, Any?>,
    @JvmField
    val kind: Int
) : Consumer<T> {
    override fun accept(p0: T) {
        // Every kind calls f exactly once.
        if (kind == 0) f(p0) else if (kind == 1) f(p0) else if (kind == 2) f(p0) else if (kind == 3) f(p0) else if (kind == 4) f(p0) else if (kind == 5) f(p0) else if (kind == 6) f(p0) else if (kind == 7) {
            f(p0)
        } else f(p0)
    }
}
