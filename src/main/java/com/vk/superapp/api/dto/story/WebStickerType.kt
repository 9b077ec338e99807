package com.vk.superapp.api.dto.story

/**
 * The kind of a story sticker's action, as the page names it in "action_type" (read through
 * [fromValue]); one of the story-sticker
 * actions in app.web.action each.
 */
enum class WebStickerType(val value: String, val isClickable: Boolean) {
    LINK("link", true),
    HASHTAG("hashtag", true),
    APP("app", true);

    companion object {
        fun fromValue(value: String): WebStickerType? = entries.firstOrNull { it.value == value }
    }
}
