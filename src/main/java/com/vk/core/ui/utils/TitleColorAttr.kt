package com.vk.core.ui.utils

import androidx.annotation.AttrRes

/**
 * Each constant carries a theme attribute id for the title text color.
 */
enum class TitleColorAttr(@AttrRes val resId: Int) {
    DEFAULT(2130970612),
    DESTRUCTIVE(2130970320),
    SUBHEAD(2130970614)
}
