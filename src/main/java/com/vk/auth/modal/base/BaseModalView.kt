package com.vk.auth.modal.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.modal.ModalActionClickListener
import com.vk.auth.R

/**
 * A row of the modal sheet's information list: the cell's title over its text. While the sheet
 * loads (compact mode) only the titles show. A cell's action runs on a tap of its row. Written
 * from the row holders' calls: [textView], [maxLines], [fallbackLines] and [bind].
 */
internal abstract class BaseModalView(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.vk_modal_auth_info_item, parent, false)
) {
    private val titleView: TextView = ViewCompat.requireViewById(itemView, R.id.vk_info_cell_title)
    val textView: TextView = ViewCompat.requireViewById(itemView, R.id.vk_info_cell_text)

    /** Lines the text takes when it fits on them. */
    val maxLines = 1

    /** Lines the text takes when a part of it goes on a line of its own. */
    val fallbackLines = 2

    fun bind(item: InfoCell, compactMode: Boolean) {
        titleView.text = item.title
        textView.visibility = if (compactMode) View.GONE else View.VISIBLE
        itemView.setOnClickListener(if (item.action != null) ModalActionClickListener(2, item) else null)
        itemView.isClickable = item.action != null
    }
}

/** A row of a requested-data cell. */
internal class ScopeViewHolder(parent: ViewGroup) : BaseModalView(parent)
