package com.vk.superapp.browser.internal.data

/**
 * Where a mini app's page was shared from the client, as the page hears it in the share reply's
 * "type".
 */
enum class ShareType(val value: String) {
    NATIVE("native"),
    SMS("sms"),
    VK("vk"),
    INSTAGRAM("instagram")
}
