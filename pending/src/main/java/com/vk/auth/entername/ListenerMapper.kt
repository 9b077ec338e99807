package com.vk.auth.entername

import games.my.cloud.featureroot.RootActivity
import hd.Function
import m4.OnSuccessListener

/**
 * One wrapper serves as both a mapping Function and a success listener.
 */
class ListenerMapper<T, R>(
    @JvmField
    val function: (T) -> R,
    // Call-site index; every call site forwards to the function.
    @JvmField
    val kind: Int
) : Function<T, R>, OnSuccessListener<T> {
    override fun apply(arg0: T): R = function(arg0)

    /**
     * Unlike apply, delivery goes through RootActivity.invokeListener.
     */
    override fun onSuccess(arg: T) {
        RootActivity.invokeListener(function, arg)
    }
}
