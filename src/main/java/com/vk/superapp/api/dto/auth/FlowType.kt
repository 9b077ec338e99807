package com.vk.superapp.api.dto.auth

/** How the sign-in goes on for the phone's account, by the reply's flow_type [value]. */
enum class FlowType(val value: String) {
    PASSWORD("password"),
    VALIDATE("validate")
}
