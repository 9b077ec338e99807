/*
 * Holds one single-action menu row. setData records the action and shows its text and icon. The
 * click handler built at construction receives this holder, so it sees whichever action was bound
 * last. In settings mode the row gets an extra 4dp of top padding.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.setPaddingTop
import com.vk.core.util.Screen
import com.vk.superapp.browser.R
import drawables.BackgroundFactory

internal class OtherActionViewHolder(
    listener: ActionMenuListener,
    onboarding: ActionDispatcher,
    inflater: LayoutInflater,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_webapp_menu_section_action, parent, false)) {

    val listener: ActionSectionMarker = listener
    val onboarding: ActionDispatcher = onboarding
    val titleView: TextView = itemView.findViewById<TextView>(R.id.action_text)!!
    val iconView: ImageView = itemView.findViewById<ImageView>(R.id.action_icon)!!
    var selected: Boolean = false

    /**
     * Null until setData runs for this holder.
     */
    var action: OtherAction? = null

    init {
        itemView.setOnClickAction(ActionClickHandler(this))
        itemView.background = BackgroundFactory.createBackground(
            context = itemView.context,
            radius = Screen.dpFloat(8.0f)
        )
        // Checked once at creation, not on each bind.
        if (listener.appBridgeState.isSettingsOpen)
            setPaddingTop(Screen.dp(4), itemView)
    }

    /** Shows [item]'s action: its words and icon; a tap then hands that action on. */
    fun setData(item: ActionMenuItem.OtherActionsItem) {
        action = item.action
        titleView.setText(item.action.textId)
        iconView.setImageResource(item.action.iconId)
    }
}
