/*
 * Turns a restore instant-auth DTO into VkRestoreInstantAuth, copying most fields as they are. A
 * missing ttl becomes 0, and a missing photo becomes an empty string.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import restore.RestoreInstantAuthDto

internal object RestoreInstantAuthMapper : (RestoreInstantAuthDto) -> VkRestoreInstantAuth {
    override fun invoke(dto: RestoreInstantAuthDto): VkRestoreInstantAuth {
        return VkRestoreInstantAuth(
            uuid = dto.uuid,
            ttl = dto.ttl?.toLong() ?: 0,
            token = dto.token,
            status = VkRestoreInstantAuth.Status.values().firstOrNull {
                // A null status is looked up as code 0. If no Status has a matching code, the
                // mapping throws IllegalArgumentException instead of returning a value.
                it.code == (dto.status ?: 0)
            } ?: throw IllegalArgumentException("Unknown value for status field"),
            sid = dto.sid,
            canRestore = dto.canRestore,
            restoreReason = dto.restoreReason,
            photo = dto.photo.orEmpty(),
            os = dto.os,
            browser = dto.browser,
            date = dto.date,
            firstName = dto.firstName,
            lastName = dto.lastName,
            maskedPhone = dto.maskedPhone
        )
    }
}
