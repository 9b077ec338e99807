/*
 * Declares three result constants for a migration step; none of them carries data.
 */
package com.vk.auth.migration

enum class VkMigrationResult {
    USER_DISMISS,
    TOKEN_ERROR,
    AUTH_CONFIRM
}
