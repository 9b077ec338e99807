/*
 * Shows the action menu rows in a RecyclerView and always ends them with one spacer row. Each
 * item's type picks a view holder in onCreateViewHolder, and onBindViewHolder hands the item to a
 * holder of the matching kind. The callbacks given to the constructor are passed on to those
 * holders.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.util.Screen
import com.vk.superapp.browser.R

internal class MenuActionsAdapter(
    private val host: ActionMenuListener,
    private val listener: ActionDispatcher,
    private val recommendationsListener: com.google.android.gms.measurement.internal.HorizontalActionsOnboarding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a spacer holder is created, so a new value reaches only spacer views inflated
     * afterwards.
     */
    var spacerHeight: Int = SPACER_HEIGHT
    /**
     * Replacing the list does not notify the adapter; callers must dispatch the changes
     * themselves.
     */
    var data: List<ActionMenuItem> = emptyList()

    /**
     * An empty list still yields one row: the spacer at position 0.
     */
    override fun getItemCount(): Int = data.size + 1 // spacer

    override fun getItemViewType(position: Int): Int {
        return if (position >= data.size) {
            10
        } else {
            data[position].type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The spacer row has no item and needs no binding.
        if (position >= data.size) return
        val item = data[position]
        // Item and holder kinds are checked in pairs, so an item whose holder is of another kind
        // is left unbound.
        if (item is ActionMenuItem.HeaderItem && holder is MenuHeaderViewHolder) {
            holder.setData(item)
        } else if (item is ActionMenuItem.RecommendationsItem && holder is RecommendationsViewHolder) {
            holder.setData(item)
        } else if (item is ActionMenuItem.HorizontalActionsItem && holder is HorizontalActionsViewHolder) {
            holder.setData(item)
        } else if (item is ActionMenuItem.OtherActionsItem && holder is OtherActionViewHolder) {
            holder.setData(item)
        } else if (item is ActionMenuItem.BannerItem && holder is BannerViewHolder) {
            holder.setData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MenuHeaderViewHolder(host, inflater, parent)
            1 -> RecommendationsViewHolder(host, inflater, parent)
            2 -> HorizontalActionsViewHolder(host, inflater, parent, recommendationsListener)
            3 -> OtherActionViewHolder(host, listener, inflater, parent)
            4 -> BannerViewHolder(host, parent.context)
            10 -> {
                val height = spacerHeight
                val view = inflater.inflate(R.layout.vk_apps_drawer_spacer, parent, false)
                ActionViewHolder(view).also {
                    // The inflated layout's height is replaced, so the spacer's size follows
                    // spacerHeight rather than the layout file.
                    val layoutParams = view.layoutParams
                    layoutParams.height = height
                    view.layoutParams = layoutParams
                }
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        private val SPACER_HEIGHT: Int = Screen.dp(16)
    }
}
