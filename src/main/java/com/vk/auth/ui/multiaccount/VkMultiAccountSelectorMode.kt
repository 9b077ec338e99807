/*
 * Two selector modes; the view fixes its mode at DEFAULT.
 */
package com.vk.auth.ui.multiaccount

enum class VkMultiAccountSelectorMode {
    DEFAULT,
    SELECTION_DISABLED_MODE
}
