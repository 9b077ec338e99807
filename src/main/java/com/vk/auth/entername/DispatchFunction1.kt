/*
 * Dispatches one argument by kind: 0 forwards a VkGender to the receiver's onGenderSelected, 1
 * builds ProfileShortInfo from account settings, and anything else logs the argument as a
 * Throwable; wrong argument types throw ClassCastException.
 */
package com.vk.auth.entername

import account.dto.AccountUserSettingsDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.core.utils.WebLogger

class DispatchFunction1(
    private val kind: Int,
    @JvmField val receiver: Any
) : (Any) -> Any {
    override fun invoke(p00: Any): Any = when (kind) {
        0 -> GenderHandler::onGenderSelected.let {
            it(receiver as GenderHandler, p00 as VkGender)
            Unit
        }
        1 -> {
            val accountUserSettingsDto = p00 as AccountUserSettingsDto
            // AppInfo exists only when tokenPayload is a map; an absent or mistyped app_id or
            // user_id defaults to 0, so an empty map yields AppInfo(0, UserId(0)).
            val appInfo = (accountUserSettingsDto.tokenPayload as? Map<*, *>)?.let {
                ProfileShortInfo.AppInfo(
                    (it["app_id"] as? Int) ?: 0,
                    UserId((it["user_id"] as? Long) ?: 0L)
                )
            }
            ProfileShortInfo(
                accountUserSettingsDto.id.value,
                accountUserSettingsDto.firstName,
                accountUserSettingsDto.lastName,
                accountUserSettingsDto.phone,
                accountUserSettingsDto.photo200,
                null,
                accountUserSettingsDto.userHash,
                appInfo
            )
        }
        else -> {
            WebLogger.logThrowable(p00 as Throwable)
            Unit
        }
    }
}
