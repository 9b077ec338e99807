/*
 * Binds title-and-icon entries to programmatically built VkMigrationItemView rows. Callers fill
 * items directly and then notify the adapter themselves.
 */
package com.vk.auth.ui.subapp

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.migration.VkMigrationItemView

class MigrationItemsAdapter : RecyclerView.Adapter<MigrationItemsAdapter.MigrationItemViewHolder>() {

    /**
     * Typed as Any, but binding casts every element to MigrationInfoItem, so any other element
     * type throws ClassCastException when its row is bound.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MigrationItemViewHolder, position: Int) {
        val item = items[position] as MigrationInfoItem
        with(holder.view) {
            setText(item.title)
            setDrawable(item.iconId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MigrationItemViewHolder {
        return MigrationItemViewHolder(parent)
    }

    /**
     * Delegates to the base adapter, which ignores payloads and calls the two-argument bind, so a
     * partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        holder: MigrationItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Each row fills the parent's width and wraps its height; every position uses this one holder
     * type.
     */
    class MigrationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        VkMigrationItemView(
            context = parent.context
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ) {
        // The cast holds because the constructor always passes a VkMigrationItemView as the item
        // view.
        internal val view = itemView as VkMigrationItemView
    }

    data class MigrationInfoItem(
        val title: String,
        @DrawableRes
        val iconId: Int
    )

}
