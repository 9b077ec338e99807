/*
 * Acts as a one-argument function whose behavior is picked by kind: kind 0 maps a password-check
 * init response to InitPasswordCheckResponse through enum lookups, and any other kind pushes a
 * Boolean into a VkBrowserView controller and returns Unit.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthInitPasswordCheckResponseDto
import com.vk.superapp.api.contract.mappers.AccountAuthMapper
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.browser.ui.VkBrowserView
import kotlin.jvm.internal.FunctionReferenceImpl

class PasswordCheckMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dto = p1 as AuthInitPasswordCheckResponseDto
                // The bound mapper has to be present.
                receiver as AccountAuthMapper
                val value = dto.accessFactor.value
                // The first enum constant whose value equals the DTO's value is taken, and no
                // match throws IllegalStateException.
                val accessFactor = InitPasswordCheckResponse.AccessFactor.values().firstOrNull { it.value == value }
                    ?: throw IllegalStateException("Flow state can't be null")

                // Unlike the first factor, a missing second factor or one with no matching
                // constant just yields null.
                val accessFactor2 = dto.accessFactor2?.let { access ->
                    InitPasswordCheckResponse.AccessFactor2.values().firstOrNull { it.value == access.value }
                }

                return InitPasswordCheckResponse(accessFactor, accessFactor2)
            }

            else -> {
                (receiver as VkBrowserView).controller.update(p1 as Boolean)
                return Unit
            }
        }
    }
}
