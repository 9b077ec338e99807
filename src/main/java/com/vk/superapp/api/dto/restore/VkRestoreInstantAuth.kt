package com.vk.superapp.api.dto.restore

/**
 * An instant sign-in from another device as the confirmation screen shows it: its [status] is
 * the number the reply carries.
 */
data class VkRestoreInstantAuth(
    val uuid: String?,
    val ttl: Long,
    val token: String?,
    val status: Status,
    val sid: String?,
    val canRestore: Boolean?,
    val restoreReason: String?,
    val photo: String,
    /** The signing-in device's system, browser and time (unix seconds), as the confirmation lists them. */
    val os: String? = null,
    val browser: String? = null,
    val date: Int? = null,
    /** The account the sign-in is for, with its phone masked. */
    val firstName: String? = null,
    val lastName: String? = null,
    val maskedPhone: String? = null
) {
    enum class Status(val code: Int) {
        WAIT_CONFIRMATION(0),
        ALREADY_ALLOWED(1),
        ALREADY_DENIED(2);
    }
}
