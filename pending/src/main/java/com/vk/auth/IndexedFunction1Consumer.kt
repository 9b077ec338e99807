package com.vk.auth

import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet
import hd.Consumer
import kotlin.jvm.functions.Function1

class IndexedFunction1Consumer<T>(
    @JvmField
    val f: Function1<T, Any?>,
    @JvmField
    val kind: Int
) : Consumer<T> {
    override fun accept(p0: T) {
        // Every kind calls f once; negative kinds and kinds above 5 also read instanceCount first.
        if (kind == 0) f(p0) else if (kind == 1) f(p0) else if (kind == 2) f(p0) else if (kind == 3) f(p0) else if (kind == 4) f(p0) else if (kind == 5) f(p0) else {
            PersonalDiscountModalBottomSheet.instanceCount
            f(p0)
        }
    }
}
