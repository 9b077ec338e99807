/*
 * Lists the directions in which a list can still scroll, including neither.
 */
package com.vk.core.ui.adapter

enum class RecyclerViewState {
    CAN_SCROLL_TOP,
    CAN_SCROLL_BOTTOM,
    CAN_SCROLL_BOTH,
    CANT_SCROLL
}
