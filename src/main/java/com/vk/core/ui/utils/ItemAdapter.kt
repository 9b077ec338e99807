/*
 * Shows a fixed list of ListItem rows in a RecyclerView, choosing a layout from each item's
 * ItemType code. Custom rows get a CustomViewHolder, and title, check and all other rows get a
 * SimpleAdapterViewHolder. Binding hands the holder the item and click handler, and recycling
 * clears them.
 */
package com.vk.core.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter(private val items: List<ListItem>,
                  private val onItemClick: ((ListItem) -> Unit)?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemType().type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.CUSTOM.type ) {
            CustomViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.action_item_custom, parent, false) as ViewGroup
            )
        } else {
            // Any type code other than title or check falls back to the default layout.
            val layoutIndex = when (viewType) {
                ItemType.TITLE.type -> R.layout.action_item_title // title item
                ItemType.DEFAULT_WITH_CHECK.type -> R.layout.action_item_with_check // check item
                else -> R.layout.action_item_default // default
            }
            SimpleAdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutIndex, parent, false) as ViewGroup
            )
        }
    }

    /**
     * The cast holds because both holder classes created above extend ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position], onItemClick)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder).unbind()
    }
}
