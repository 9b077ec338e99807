package com.vk.auth.base

import com.vk.auth.main.SignUpStrategy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SignUpRetryAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Casts the receiver to SignUpStrategy, so any other type throws; returns Unit.
     */
    override fun invoke(): Any? {
        (receiver as SignUpStrategy).retry()
        return Unit
    }
}
