package com.vk.superapp.api.dto.app

/**
 * What an app shows in place of its page: the text, an optional action text and why.
 */
data class WebAppPlaceholderInfo(
    val text: String,
    val actionText: String?,
    val reason: Reason,
) {
    /**
     * The reason as the API codes it.
     */
    data class Reason(val code: Int) {
        companion object {
            fun fromCode(code: Int): Reason = Reason(code)

            fun fromInt(code: Int): Reason = fromCode(code)
        }
    }
}
