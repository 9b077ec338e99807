package com.vk.superapp.core.api.models

/** A field a sign-up asks for, as the server names it. */
enum class SignUpField {
    EMAIL;

    companion object {
        /** The fields a sign-up asks for before the server names any. */
        @JvmField
        val DEFAULT_FIELDS: List<SignUpField> = emptyList()
    }
}
