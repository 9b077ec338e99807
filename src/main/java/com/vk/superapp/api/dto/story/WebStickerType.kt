package com.vk.superapp.api.dto.story

/**
 * The type of a story sticker; the sticker actions load it through its companion.
 */
class WebStickerType private constructor() {
    companion object
}
