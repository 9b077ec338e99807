/*
 * Binds a list of info cells to a RecyclerView, using one view holder class for each cell kind.
 * onCreateViewHolder switches on the number that getItemViewType returns, and onBindViewHolder
 * casts the item back by holder class. So an item must keep its kind between those two calls.
 * Every holder's bind gets the current compactMode.
 */
package com.vk.auth.modal.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.doOnPreDraw

/**
 * Adapter for information cells
 */
internal class InfoCellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are shown in list order, and view types are looked up in it by position.
     */
    val items = ArrayList<InfoCell>()
    /**
     * This is read at bind time, so a change affects only rows bound after it.
     */
    var compactMode = false

    override fun getItemCount() = items.size

    /**
     * The numbers 1 to 3 must match the cases in onCreateViewHolder. Because the when covers the
     * whole sealed class, a new cell kind won't compile until it is given a number here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is InfoCell.InfoAuthCell -> 1
            is InfoCell.InfoDomainCell -> 2
            is InfoCell.InfoScopeCell -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DomainViewHolder -> {
                val item = items[position] as InfoCell.InfoDomainCell
                holder.bind(item, compactMode)
                val domain = item.domain
                val textView = holder.textView
                if (domain == null) {
                    textView.text = item.description
                } else {
                    // The domain text waits for the pre-draw pass, where the text view's width tells
                    // whether description and domain fit on one line. Without a domain, the
                    // description is set at once.
                    doOnPreDraw(DomainViewHolder.BindTextAction(item, holder), textView)
                }
            }
            is ModalDialogView -> {
                val item = items[position] as InfoCell.InfoAuthCell
                holder.bind(item, compactMode)
                val textView = holder.textView
                // An auth row's description is held to a single line.
                textView.maxLines = 1
                textView.setLines(1)
                textView.text = item.description
            }
            is ScopeViewHolder -> {
                val item = items[position] as InfoCell.InfoScopeCell
                holder.bind(item, compactMode)
                val textView = holder.textView
                // A scope row shows its title here, set in the pre-draw pass rather than at once.
                doOnPreDraw({ textView.text = item.title }, textView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ModalDialogView(parent)
            }
            2 -> {
                DomainViewHolder(parent)
            }
            3 -> {
                ScopeViewHolder(parent)
            }
            else -> {
                // This is reached only for a view type other than 1, 2 or 3, and getItemViewType
                // never returns one.
                error("Unsupported cell type")
            }
        }
    }
}
