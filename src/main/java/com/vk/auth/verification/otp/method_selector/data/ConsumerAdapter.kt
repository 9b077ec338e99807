/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer; every kind, 0 through 6 and any
 * other, calls the function with the item in the same way and drops its result.
 */
package com.vk.auth.verification.otp.method_selector.data

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
