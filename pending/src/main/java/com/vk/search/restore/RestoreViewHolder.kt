/*
 * Inflates one result row and keeps its title and subtitle views, image controller and image
 * settings ready for the adapter's bind step. Construction hides two child views and swaps the
 * placeholder for the controller's own view. It also builds circular image params with a thin
 * themed border and attaches a click listener. That listener reads the profile field, which the
 * adapter sets on every bind.
 */
package com.vk.search.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.SuperappBridgeHelper
import app.image.glide.GlideImageController
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import users.AppProfile

class RestoreViewHolder(parent: ViewGroup, clickListener: RestoreFunction) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(2131624393, parent, false)) {
    val titleView: TextView = itemView.findViewById(2131428932)
    val subtitleView: TextView = itemView.findViewById(2131428862)
    /**
     * SuperappBridgeHelper is initialized before the Glide controller is built; the result of that
     * call itself is not used.
     */
    val imageHelper = SuperappBridgeHelper.ensureInitialized().let { GlideImageController(itemView.context) }

    val imageSize: Int = itemView.context.resources.getDimensionPixelSize(2131166350)
    val imageOptions: VKImageController.ImageParams
    /**
     * Null until the adapter binds this row; clicks before then do nothing.
     */
    var profile: AppProfile? = null

    init {
        itemView.findViewById<View>(2131428508).setGone()
        itemView.findViewById<View>(2131429026).setGone()
        // The placeholder is replaced in the layout by the controller's view, so loadUrl draws
        // into that spot.
        itemView.findViewById<VKPlaceholderView>(2131428603).replaceWith(imageHelper.createView())
        val tintColor = itemView.context.getThemeAttrData(2130970549)
        // The same theme color read above fills the placeholder while an image loads;
        // Screen.dp(0.5f) turns half a dp into pixels for the border.
        imageOptions = VKImageController.ImageParams(
            isCircle = true,
            borderWidth = Screen.dp(0.5f),
            borderColor = itemView.context.getThemeAttrData(2130970470),
            placeholderColor = tintColor
        )
        itemView.setOnClickListener(ItemClickListener(this, clickListener))
    }
}
