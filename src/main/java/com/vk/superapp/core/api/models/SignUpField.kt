package com.vk.superapp.core.api.models

/** A field of the sign-up form (SignUpDataHolder's data), by the name the server lists it under. */
enum class SignUpField(val value: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    BIRTHDAY("birthday"),
    GENDER("gender"),
    AVATAR("avatar"),
    EMAIL("email"),
    PASSWORD("password");

    companion object {
        /** The fields a sign-up asks for until the server names its own. */
        @JvmField
        val DEFAULT_FIELDS: List<SignUpField> = listOf(FIRST_NAME, LAST_NAME, BIRTHDAY, GENDER)

        fun fromValue(value: String): SignUpField =
            entries.find { it.value == value } ?: throw IllegalArgumentException("Unknown sign-up field $value")
    }
}
