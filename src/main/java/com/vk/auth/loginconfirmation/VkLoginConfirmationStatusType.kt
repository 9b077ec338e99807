/*
 * Each status pairs five resource ids. Only SUCCESS_DENY has a subtitle, and every other status
 * passes null. The colour is a theme attribute, so the tint follows the current theme.
 */
package com.vk.auth.loginconfirmation

import games.my.cloud.R

/**
 * The login confirmation's end screens: the icon (tinted
 * by a theme colour), title, optional subtitle and the button's text. The ERROR_ ones' button
 * retries; every other one's closes the screen.
 */
enum class VkLoginConfirmationStatusType(
    val iconResId: Int,
    val iconColorAttrId: Int,
    val titleResId: Int,
    val subtitleResId: Int?,
    val buttonResId: Int
) {
    /**
     * An allowed login shows the round check in the accent colour.
     */
    SUCCESS_ALLOW(R.drawable.img_check_round, R.attr.vk_accent, R.string.vk_auth_login_confirmation_success_allow, null, R.string.vk_auth_login_confirmation_close),
    /**
     * This is the only status with a subtitle.
     */
    SUCCESS_DENY(R.drawable.ic_cancel_circle_24, R.attr.vk_destructive, R.string.vk_auth_login_confirmation_success_deny,
        R.string.vk_auth_login_confirmation_success_deny_subtitle, R.string.vk_auth_login_confirmation_close),
    /**
     * This status shows the error icon, but in the accent colour rather than the destructive one.
     */
    ALREADY_CONFIRMED(R.drawable.vk_ic_error_24, R.attr.vk_accent, R.string.vk_auth_login_confirmation_already_confirmed, null, R.string.vk_auth_login_confirmation_close),
    ALREADY_ALLOWED(R.drawable.img_check_round, R.attr.vk_accent, R.string.vk_auth_login_confirmation_already_allowed, null, R.string.vk_auth_login_confirmation_close),
    ALREADY_DENIED(R.drawable.ic_cancel_circle_24, R.attr.vk_destructive, R.string.vk_auth_login_confirmation_already_denied, null, R.string.vk_auth_login_confirmation_close),
    /**
     * The two ERROR_ statuses differ only in their title.
     */
    ERROR_ALLOW(R.drawable.vk_ic_error_24, R.attr.vk_destructive, R.string.vk_auth_login_confirmation_error_allow, null, R.string.vk_auth_login_confirmation_retry),
    ERROR_DENY(R.drawable.vk_ic_error_24, R.attr.vk_destructive, R.string.vk_auth_login_confirmation_error_deny, null, R.string.vk_auth_login_confirmation_retry),
    /**
     * This status has an error look but uses the close button rather than retry.
     */
    UNKNOWN_CONFIRMATION(R.drawable.vk_ic_error_24, R.attr.vk_destructive, R.string.vk_auth_login_confirmation_unknown, null, R.string.vk_auth_login_confirmation_close)
}
