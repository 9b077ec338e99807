package com.vk.auth.base

import com.vk.auth.main.SignUpStrategy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.q_2

class SignUpStepAltAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : q_2(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Calls nextStep, same as SignUpStepAction; b must be a SignUpStrategy.
     */
    override fun invoke(): Any? {
        (b as SignUpStrategy).nextStep()
        return Unit
    }
}
