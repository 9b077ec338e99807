package com.vk.superapp.bridges

/**
 * The host app's look (theme) that the kit's screens follow.
 */
interface SuperappUiDesignBridge {
    /** The host's screens are light unless a host says otherwise. */
    val isDarkTheme: Boolean get() = false

    /** The other side of [isDarkTheme]. */
    val isLightTheme: Boolean get() = !isDarkTheme
}
