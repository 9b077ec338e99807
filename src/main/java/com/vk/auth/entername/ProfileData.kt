/*
 * Holds a profile's names, birthday, gender and optional avatar; EMPTY gives blank names, an unset
 * date, undefined gender and no avatar.
 */
package com.vk.auth.entername

import android.net.Uri
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate

data class ProfileData(
    val firstName: String,
    val lastName: String,
    val birthday: SimpleDate,
    val gender: VkGender,
    val avatarUri: Uri?
) {

    companion object {
        @JvmField
        val EMPTY = ProfileData("", "", SimpleDate.UNSET, VkGender.UNDEFINED, null)
    }
}
