package com.vk.auth

import kotlin.jvm.functions.Function0

/**
 * Stateless singleton that returns the same fixed tag on every call.
 */
internal object TrustedHashTag : Function0<String> {
    override fun invoke(): String {
        return "trusted_hash"
    }
}
