package com.vk.auth.entername

import io.reactivex.rxjava3.functions.Consumer

/**
 * Lambda-to-Consumer adapter; each value reaches the function unchanged.
 */
class PhoneConsumer<T : Any>(
        @JvmField
        val function: (T) -> Unit,
        // Call-site index; every call site forwards to the function.
        @JvmField
        val kind: Int
) : Consumer<T> {
    override fun accept(arg0: T) = function(arg0)
}
