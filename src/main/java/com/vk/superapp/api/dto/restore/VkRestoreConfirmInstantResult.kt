package com.vk.superapp.api.dto.restore

/**
 * The reply to confirming (or denying) an instant sign-in from another device: [code] is the
 * number the reply carries. The sign-in was confirmed now, or had been answered already.
 */
enum class VkRestoreConfirmInstantResult(val code: Int) {
    ALREADY_CONFIRMED(0),
    SUCCESS(1);
}
