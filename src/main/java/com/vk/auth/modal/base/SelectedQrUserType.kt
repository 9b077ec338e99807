package com.vk.auth.modal.base

/**
 * The kind of account picked on the modal sign-in sheet: a normal account
 * confirms the code; a deleted, banned or unavailable one gets an alert instead.
 */
enum class SelectedQrUserType {
    NORMAL,
    DELETED,
    BANNED,
    UNAVAILABLE
}
