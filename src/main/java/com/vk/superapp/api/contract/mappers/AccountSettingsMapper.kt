package com.vk.superapp.api.contract.mappers

import account.dto.AccountUserSettingsDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.account.ProfileShortInfo

/** The account group's settings mapper ([com.vk.superapp.api.contract.GeneratedSuperappApi.Account.settingsMapper]). */
class AccountSettingsMapper {
    /**
     * The user's settings as the short profile. A missing or non-map token payload gives null appInfo;
     * absent or mistyped ids default to 0.
     */
    fun mapToProfileShortInfo(dto: AccountUserSettingsDto): ProfileShortInfo {
        val appInfo = (dto.tokenPayload as? Map<*, *>)?.let {
            ProfileShortInfo.AppInfo((it["app_id"] as? Int) ?: 0, UserId((it["user_id"] as? Long) ?: 0L))
        }
        return ProfileShortInfo(dto.id.value, dto.firstName, dto.lastName, dto.phone, dto.photo200, null, dto.userHash, appInfo)
    }
}
