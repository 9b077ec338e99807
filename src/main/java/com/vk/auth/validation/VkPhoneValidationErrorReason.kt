package com.vk.auth.validation

/**
 * Why a phone validation ended without a confirmed phone: the API failed, the user put it off,
 * unlinked the phone or logged out.
 */
enum class VkPhoneValidationErrorReason {
    API,
    LATER,
    UNLINK,
    LOGOUT
}
