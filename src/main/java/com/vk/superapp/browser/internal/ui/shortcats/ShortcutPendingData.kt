package com.vk.superapp.browser.internal.ui.shortcats

/**
 * A home-screen shortcut asked for: [id] ends the shortcut's id, [source] says who asked (the
 * server's suggestion or the page through the bridge).
 */
class ShortcutPendingData(val id: String, val source: ShortcutSource) {
    enum class ShortcutSource { REQUEST, BRIDGE }
}
