package com.vk.auth.passport

import com.vk.superapp.api.dto.account.ProfileShortInfo

/** The passport: the signed-in user's card the kit shows. */
interface VkPassportContract {

    /** What the passport holds: the user's short profile and the super-app token it came with. */
    class PassportData(val profileShortInfo: ProfileShortInfo, val superappToken: String?)
}
