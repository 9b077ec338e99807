/*
 * Adapts a ResultCallback to a one-argument function whose body does nothing, so the stored
 * callback is never called.
 */
package com.vk.superapp

import com.vk.api.sdk.ResultCallback

class SuperappKitSuccessCallback(
    private val callback: ResultCallback<Any>
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The result is ignored.
    }
}
