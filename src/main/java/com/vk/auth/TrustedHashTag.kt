/*
 * Function object that returns the same constant tag string on every call.
 */
package com.vk.auth

internal object TrustedHashTag : Function0<String> {
    override fun invoke(): String {
        return "trusted_hash"
    }
}
