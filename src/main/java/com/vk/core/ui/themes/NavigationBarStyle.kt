/*
 * Lists the three navigation bar styles: light, dark and dynamic.
 */
package com.vk.core.ui.themes

enum class NavigationBarStyle {
    LIGHT,
    DARK,
    DYNAMIC
}
