package com.vk.auth.validation.internal

import com.vk.auth.validation.internal.PhoneValidationContract.SkipBehaviour

/**
 * The phone validation the server asks for, as its offer shows it: what skipping it does, the
 * validation's sid, the masked phone, the extra data sent with it and whether it may be skipped.
 */
class ValidationDetails(
    val skipBehaviour: SkipBehaviour,
    val sid: String,
    val phoneMask: String?,
    val extra: String?,
    val skippable: Boolean
)

/** A validation whose skip behaviour the server named (AuthErrorHandler hands it on as finished). */
typealias SkipBehaviourEvent = ValidationDetails
