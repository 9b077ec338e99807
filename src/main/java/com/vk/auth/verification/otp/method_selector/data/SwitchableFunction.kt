package com.vk.auth.verification.otp.method_selector.data

import app.error.ErrorInfo
import io.reactivex.rxjava3.functions.Function

/**
 * The project's result casts. Its other member, adding a global write observer to Compose's
 * snapshot state, was Compose's own code and is dropped (Compose serves it).
 */
class SwitchableFunction(
    @JvmField val function: kotlin.Function<*>,
    @JvmField val kind: Int
) : Function<Any, Any> {
    /**
     * Kind 0 expects an ErrorInfo result and other kinds a Boolean. A null result throws (RxJava
     * streams carry no null), and any other type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val func = function as Function1<Any?, Any?>
                func.invoke(t) as ErrorInfo
            }
            else -> {
                val func = function as Function1<Any?, Any?>
                func.invoke(t) as Boolean
            }
        }
    }
}
