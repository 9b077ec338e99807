/*
 * Converts an account toggles response into AccountAnonymousToggles, acting as a one-argument
 * function bound to an AccountAuthMapper receiver.
 */
package com.vk.superapp.api.contract

import account.AccountAnonymousFeature
import account.AccountAnonymousToggles
import account.dto.AccountGetTogglesResponseDto
import com.vk.superapp.api.contract.mappers.AccountAuthMapper
import kotlin.jvm.internal.FunctionReferenceImpl

class CredentialsMapAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val response = p1 as AccountGetTogglesResponseDto
        // The bound mapper has to be present.
        receiver as AccountAuthMapper
        // Each toggle's id, enabled flag and value are copied in order, and an empty toggles list
        // yields an empty feature list.
        val list = response.toggles.map { AccountAnonymousFeature(it.id, it.isEnabled, it.value) }
        return AccountAnonymousToggles(response.version, list)
    }
}
