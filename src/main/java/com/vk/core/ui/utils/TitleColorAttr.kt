/*
 * Maps title color choices to theme attributes, which SimpleAdapterViewHolder resolves to colors
 * when binding.
 */
package com.vk.core.ui.utils

import androidx.annotation.AttrRes

enum class TitleColorAttr(@AttrRes val resId: Int) {
    DEFAULT(R.attr.vk_text_primary),
    DESTRUCTIVE(R.attr.vk_destructive),
    SUBHEAD(R.attr.vk_text_subhead)
}
