/*
 * Feeds a RecyclerView with title and subtitle rows: callers fill the public item list and notify
 * the adapter, and each row holder inflates the info item layout and looks up its two text views
 * once, which onBindViewHolder then rewrites for each position.
 */
package com.vk.auth.loginconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import games.my.cloud.R
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat

class InfoAdapter : RecyclerView.Adapter<InfoAdapter.InfoItemViewHolder>() {
    /**
     * The adapter never watches this list, so whoever changes it must call a notify method
     * afterwards or rows will show stale data.
     */
    val items = arrayListOf<InfoItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoItemViewHolder = InfoItemViewHolder(parent)

    override fun onBindViewHolder(
        holder: InfoItemViewHolder,
        position: Int
    ) {
        val info = items[position]
        holder.titleView.text = info.title
        holder.subtitleView.text = info.subtitle
    }

    class InfoItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.vk_confirmation_info_item, parent, false)
    ) {
        val titleView: TextView = ViewCompat.requireViewById(itemView, R.id.info_title)
        val subtitleView: TextView = ViewCompat.requireViewById(itemView, R.id.info_subtitle)
    }
}
