package com.vk.superapp.api.dto.personal

/** The personal-discount kinds an action-menu banner offers. */
enum class BannerType {
    PERCENT_DISCOUNT,
    FREE_VOTES,
    BONUS_VOTES,
}
