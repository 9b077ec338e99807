package com.vk.superapp

import com.vk.api.sdk.ResultCallback

class SuperappKitErrorCallback(private val callback: ResultCallback<Any>) : Function1<Any, Unit> {
    /**
     * A non-Throwable argument makes the cast throw ClassCastException to the caller.
     */
    override fun invoke(it: Any) {
        // The error is only checked to be a Throwable and is otherwise ignored.
        it as Throwable
    }
}
