/*
 * Shows the menu's header row: the app title and a rounded icon loaded through Glide, with a tap
 * passed to AboutClickHandler together with this holder. Whether settings are open is read once at
 * construction and selects the large layout, which enlarges the icon placeholder and hides the
 * divider. setData then fills in the title and icon on each bind.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.browser.R
import drawables.BackgroundFactory
import app.image.glide.GlideImageController

internal class MenuHeaderViewHolder(
    menuClickListener: ActionMenuListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_webapp_menu_section_header, parent, false)) {

    val titleView: TextView = itemView.findViewById<TextView>(R.id.menu_header_title)!!
    val subtitleView: TextView = itemView.findViewById<TextView>(R.id.menu_header_subtitle)!!
    val placeholder: GlideImageController
    var selected: Boolean = false

    /**
     * Fixed for the holder's whole life, so a later settings change does not resize an existing
     * header.
     */
    val largeLayout = menuClickListener.appBridgeState.isSettingsOpen

    init {
        val placeholderView = itemView.findViewById<VKPlaceholderView>(R.id.placeholder)!!

        // In the large layout, width and height both become Screen.dp(40f), so the placeholder is
        // square. The params are reassigned so the view picks up each change.
        if (largeLayout) {
            val widthParams = placeholderView.layoutParams
            widthParams.width = Screen.dp(40f)
            placeholderView.layoutParams = widthParams

            val heightParams = placeholderView.layoutParams
            heightParams.height = Screen.dp(40f)
            placeholderView.layoutParams = heightParams
        }

        SuperappBridges.getImageBridge()
        // The layout's placeholder view is replaced by the view this controller creates, and
        // setData later loads the icon through the controller.
        placeholder =
            GlideImageController(placeholderView.context).also {
                placeholderView.replaceWith(it.createView())
            }

        itemView.setOnClickAction(
            AboutClickHandler(
                this,
                menuClickListener
            )
        )
        // The header gets the same 8dp rounded background as the action cells.
        itemView.background = BackgroundFactory.createBackground(
            context = itemView.context,
            radius = Screen.dpFloat(8.0F),
        )
        if (largeLayout) {
            itemView.findViewById<android.view.View>(R.id.vk_menu_divider)!!.setGone()
        }
    }

    /** Shows [item]: the app's title and icon. */
    fun setData(item: ActionMenuItem.HeaderItem) {
        titleView.text = item.title
        // The subtitle is hidden on every bind, whatever the item holds.
        subtitleView.setGone()
        placeholder.loadUrl(item.iconUrl, VKImageController.ImageParams(cornerRadiusF = Screen.dpFloat(8.0f)))
    }
}
