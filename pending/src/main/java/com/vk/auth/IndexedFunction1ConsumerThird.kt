package com.vk.auth

import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet
import hd.Consumer
import kotlin.jvm.functions.Function1

/**
 * Adapter for a lambda (functional Java 8) interface, wrapping Kotlin Function1.
 */
class IndexedFunction1ConsumerThird<T>(
    @JvmField
    val f: Function1<T, Any?>,
    @JvmField
    val kind: Int
) : Consumer<T> {
    override fun accept(p0: T) {
        // Every kind calls f exactly once; only kind 4 reads instanceCount before calling f.
        if (kind == 0) f(p0) else if (kind == 1) f(p0) else if (kind == 2) f(p0) else if (kind == 3) f(p0) else if (kind == 4) {
            PersonalDiscountModalBottomSheet.instanceCount
            f(p0)
        } else f(p0)
    }
}
