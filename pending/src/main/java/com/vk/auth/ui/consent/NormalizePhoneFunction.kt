/*
 * Wraps a function reference as a one-argument String function: invoke casts the stored receiver
 * to AuthModel and returns its normalizePhone result, which may be null.
 */
package com.vk.auth.ui.consent

import com.vk.auth.main.AuthModel
import kotlin.jvm.internal.FunctionReference

internal class NormalizePhoneFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<String, String?> {

    override fun invoke(phone: String): String? = (receiver as AuthModel).normalizePhone(phone)
}
