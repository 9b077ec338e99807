package com.vk.auth.validation

import auth.model.VkAuthCredentials
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.utils.VkPassportPage

/** A sign-in that needs the account's passport filled first: the phone, the sign-in's credentials, the page to open. */
class PassportData(
    val phoneMask: String?,
    val credentials: VkAuthCredentials?,
    val authMetaInfo: AuthMetaInfo,
    val page: VkPassportPage?
)
