package com.vk.auth.base

import com.vk.auth.main.SignUpStrategy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SignUpStepAltAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Calls nextStep, same as SignUpStepAction; the receiver must be a SignUpStrategy.
     */
    override fun invoke(): Any? {
        (receiver as SignUpStrategy).nextStep()
        return Unit
    }
}
