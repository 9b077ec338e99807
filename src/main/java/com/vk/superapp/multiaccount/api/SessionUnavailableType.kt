/*
 * Three constant values with no fields or behavior of their own.
 */
package com.vk.superapp.multiaccount.api

enum class SessionUnavailableType {
    VALIDATION_REQUIRED,
    BANNED,
    DEACTIVATED,
}
