/*
 * Shows consent apps in a RecyclerView as one title row per item and highlights the selected ones.
 * The caller fills the items list, and each view holder remembers the item it last bound so it can
 * pass that item to the click callback when its title is tapped.
 */
package com.vk.auth.ui.consent

import games.my.cloud.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class ConsentAppsAdapter(
	private val onItemClick: (ConsentAppUI?) -> Unit
) : Adapter<ViewHolder>() {

    /**
     * Each bind reads this list by position, but nothing here notifies the adapter when the list
     * changes.
     */
    internal val items = ArrayList<ConsentAppUI>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ConsentAppViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ConsentAppViewHolder(parent, onItemClick)
    }

    private class ConsentAppViewHolder(
        parent: ViewGroup,
        private val clickListener: (ConsentAppUI?) -> Unit
    ) : ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vk_consent_apps_item, parent, false)
    ) {
        private var consentAppUi: ConsentAppUI? = null
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.consentAppsItemTitle)!!

        /**
         * The listener is set once per holder and reads consentAppUi at click time. A recycled
         * holder therefore reports the item it was bound to last, and before its first bind it
         * reports null.
         */
        init {
            titleView.setOnClickListener {
                clickListener(consentAppUi)
            }
        }

        fun bind(consentAppUi: ConsentAppUI?) {
            this.consentAppUi = consentAppUi

            titleView.text = consentAppUi?.consentApp?.name
            if (consentAppUi?.isSelected == true) {
                titleView.setBackgroundResource(R.drawable.vk_consent_apps_item_selected)
            } else {
                // Clearing the background resets a recycled row that earlier showed a selected
                // item.
                titleView.background = null
            }
        }
    }
}
