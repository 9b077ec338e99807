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
    val photo: String
) {
    enum class Status(val code: Int) {
        WAIT_CONFIRMATION(0),
        ALREADY_ALLOWED(1),
        ALREADY_DENIED(2);
    }
}
