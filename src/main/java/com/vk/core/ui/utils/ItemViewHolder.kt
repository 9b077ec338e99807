/*
 * Base holder that keeps the bound ListItem and click handler for subclasses and click listeners
 * to read; unbind clears both so a recycled holder no longer holds them.
 */
package com.vk.core.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: ListItem? = null
    var itemClickHandler: ((ListItem) -> Unit)? = null

    open fun bind(item: ListItem, itemClickHandler: ((ListItem) -> Unit)?) {
        this.item = item;
        this.itemClickHandler = itemClickHandler
    }

    open fun unbind() {
        this.item = null;
        this.itemClickHandler = null
    }
}
