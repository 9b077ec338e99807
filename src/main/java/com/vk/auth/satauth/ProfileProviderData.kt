/*
 * Short profile plus the superapp token it was loaded with, null when none.
 */
package com.vk.auth.satauth

import com.vk.superapp.api.dto.account.ProfileShortInfo

internal data class ProfileProviderData(
    val profileData: ProfileShortInfo,
    val superappToken: String?
)
