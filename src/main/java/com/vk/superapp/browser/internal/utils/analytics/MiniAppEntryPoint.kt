/*
 * Lists three mini app entry point values; the internal companion object declares no members.
 */
package com.vk.superapp.browser.internal.utils.analytics

enum class MiniAppEntryPoint {
    UNKNOWN,
    IM_CHAT_MARUSIA,
    IM_CHAT;

    internal companion object
}
