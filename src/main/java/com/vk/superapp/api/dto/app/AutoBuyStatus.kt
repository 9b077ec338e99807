package com.vk.superapp.api.dto.app

/**
 * The user's auto-buy choice for a confirmed order: the sheet's box ticked or not, no box shown
 * ([DISABLED]), or no sheet at all, the app buying automatically ([NULL]).
 */
enum class AutoBuyStatus {
    NULL,
    CHECKED,
    UNCHECKED,
    DISABLED
}
