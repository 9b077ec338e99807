package com.vk.auth.main

/**
 * The legal info of the mail app variant; it holds the same links as the client's.
 */
class VkMailLegalInfo(
    userAgreementLink: String,
    privacyPolicyLink: String,
    legalNoticeLink: String?
) : VkClientLegalInfo(userAgreementLink, privacyPolicyLink, legalNoticeLink)
