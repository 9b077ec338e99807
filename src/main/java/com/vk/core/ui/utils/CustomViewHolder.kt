/*
 * Holder for custom rows; it adds nothing beyond storing the bound item and click handler.
 */
package com.vk.core.ui.utils

import android.view.View

class CustomViewHolder(view: View) : ItemViewHolder(view) {
    companion object {
        const val CUSTOM_INDEX = 0
    }

    override fun bind(item: ListItem, itemClickHandler: ((ListItem) -> Unit)?) {
        super.bind(item, itemClickHandler)
    }
}
