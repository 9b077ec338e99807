/*
 * Inflates a detailed method row and caches the views the adapter binds on every pass.
 */
package com.vk.auth.verification.method_selection.impl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import games.my.cloud.R
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.formatters.DurationFormatter

internal class VerificationTypeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.vk_verification_method_selector_item, parent, false)
) {
    /**
     * The !! makes a missing id fail when the holder is created rather than when it is bound.
     */
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.cell_header_icon)!!
    val title: TextView = itemView.findViewById<TextView>(R.id.item_title)!!
    val subtitle: TextView = itemView.findViewById<TextView>(R.id.item_info)!!
    val container: View = itemView.findViewById<View>(R.id.container)!!
    /**
     * This is lazy, so a formatter is built only once a timed row binds, and it is then reused
     * across rebinds.
     */
    val durationFormatter = lazy { DurationFormatter(itemView.context) }
}
