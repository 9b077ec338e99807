/*
 * Inflates the restore row of the method list and keeps its text view, which the adapter fills and
 * wires to clicks.
 */
package com.vk.auth.verification.method_selection.impl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import games.my.cloud.R
import androidx.recyclerview.widget.RecyclerView

internal class RestoreViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.vk_verification_restore_item, parent, false)
) {
    val text = itemView.findViewById<TextView>(R.id.text)!!
}
