package com.vk.auth.utils

/** The pages of the account passport a screen opens. */
enum class VkPassportPage {
    PAGE_SECURITY
}
