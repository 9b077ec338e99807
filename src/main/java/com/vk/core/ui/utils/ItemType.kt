/*
 * Integer view-type codes for list rows, used by ItemAdapter to pick a layout.
 */
package com.vk.core.ui.utils

enum class ItemType(val type: Int) {
    DEFAULT(0),
    DEFAULT_WITH_CHECK(1),
    TITLE(2),
    CUSTOM(3)
}
