/*
 * Shows scope entries in a RecyclerView, each row with an optional icon, a title and an optional
 * subtitle. The caller fills the scopes list, and each bind sets every view explicitly, so a
 * recycled row keeps no icon or subtitle from its last item.
 */
package com.vk.auth.ui.consent

import games.my.cloud.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show

internal class ScopesAdapter : Adapter<ViewHolder>() {

    /**
     * Each bind reads this list by position; nothing here signals the adapter when it changes.
     */
    internal val scopes = ArrayList<ScopeUi>()

    override fun getItemCount(): Int = scopes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ScopeViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ScopeViewHolder).bind(scopes[position])
    }

    private class ScopeViewHolder(parent: ViewGroup) : ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_scopes_item, parent, false)
    ) {
        private val iconView: ImageView = itemView.findViewById<ImageView>(R.id.scopeItemIcon)!!
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.scopeItemTitle)!!
        private val subtitleView: TextView = itemView.findViewById<TextView>(R.id.scopeItemSubtitle)!!

        fun bind(scopeUi: ScopeUi) {
            // A null icon hides the image view through setGone; otherwise the view is shown again
            // before the resource is set, because an earlier bind may have hidden it.
            if (scopeUi.icon == null) iconView.setGone() else {
                iconView.show()
                iconView.setImageResource(scopeUi.icon)
            }
            titleView.text = scopeUi.title

            // A non-null subtitle re-shows its view and sets the text, and a null one hides the
            // view.
            scopeUi.subtitle?.let {
                subtitleView.show()
                subtitleView.text = it
            } ?: run {
                subtitleView.setGone()
            }
        }
    }
}
