package com.vk.superapp.api.analytics

/** The sign-up flow a registration's statistics are counted under. */
enum class RegistrationStatFlowType {
    AUTH_OLD,
    AUTH_WITHOUT_PASSWORD,
    TG_FLOW
}
