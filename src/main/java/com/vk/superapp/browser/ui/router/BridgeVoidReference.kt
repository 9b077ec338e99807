/*
 * A no-argument function reference whose call reports a cancel: it casts its receiver to
 * ScopesResultCallback and calls onCancel.
 */
package com.vk.superapp.browser.ui.router

import com.vk.superapp.bridges.SuperappUiRouterBridge
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class BridgeVoidReference(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Pairs with BridgeListReference over the same callback type: that class carries the success
     * path, and this one the cancel path.
     */
    override fun invoke() {
        (receiver as SuperappUiRouterBridge.ScopesResultCallback).onCancel()
    }
}
