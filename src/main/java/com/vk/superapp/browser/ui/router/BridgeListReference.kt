/*
 * A one-argument function reference that forwards a list of scope strings to onSuccess on its
 * receiver, which must be a ScopesResultCallback or the cast throws.
 */
package com.vk.superapp.browser.ui.router

import com.vk.superapp.bridges.SuperappUiRouterBridge
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class BridgeListReference(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<String>, Any?> {

    /**
     * The list is passed on unchanged, an empty one included, and the call returns Unit.
     */
    override fun invoke(scopes: List<String>) {
        (receiver as SuperappUiRouterBridge.ScopesResultCallback).onSuccess(scopes)
    }
}
