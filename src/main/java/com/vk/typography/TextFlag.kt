package com.vk.typography

/**
 * Flags of a text style change; [DO_NOT_CHANGE_SIZE] keeps the view's text size.
 */
enum class TextFlag(val flag: Int) {
    DO_NOT_CHANGE_SIZE(1),
}
