package com.vk.core.ui.utils

import com.vk.core.util.Screen

/**
 * Sizes of a bordered modal sheet's outline.
 */
object ModalDimens {
    val STROKE_WIDTH = Screen.dp(1)
    val CORNER_RADIUS = Screen.dpFloat(16f)
    val BORDER_INSET = Screen.dp(1)
}
