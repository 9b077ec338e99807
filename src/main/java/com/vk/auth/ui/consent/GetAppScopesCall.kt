/*
 * Wraps a function reference as a no-argument function: invoke casts the stored receiver to
 * AuthVkExchangeCall and returns its getAppScopes result untyped, as Any?.
 */
package com.vk.auth.ui.consent

import com.vk.auth.ui.consent.ConsentScreenData.AuthVkExchangeCall
import kotlin.jvm.internal.FunctionReference

internal class GetAppScopesCall(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    override fun invoke(): Any? = (receiver as AuthVkExchangeCall).getAppScopes()
}
