package com.vk.api.sdk.auth

/**
 * The kind of an account's profile, as the API numbers it in "profileType.code".
 */
enum class AccountProfileType(val code: Int) {
    NORMAL(0);

    companion object {
        /** The type numbered code, or null for a number none has. */
        @JvmStatic
        fun a(code: Int?): AccountProfileType? = entries.firstOrNull { it.code == code }
    }
}
