/*
 * Lists the skip behaviours for phone validation; only NOTHING allows skipping.
 */
package com.vk.auth.validation.internal

interface PhoneValidationContract {
    enum class SkipBehaviour {
        LOGOUT,
        UNLINK,
        NOTHING;

        fun canSkip(): Boolean = this == NOTHING
    }
}
