package com.vk.superapp.api.dto.account

import com.vk.dto.common.id.UserId

/**
 * The signed-in user as the sign-in kit shows and stores it (account.getProfileShortInfo).
 */
data class ProfileShortInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val photo: String?,
    val email: String?,
    val userHash: String?,
    val appInfo: AppInfo?
) {
    /** The first and last name as shown; null when the profile has neither. */
    fun displayName(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }

    /** The app the profile's token was issued to. */
    data class AppInfo(val appId: Int, val userId: UserId)
}
