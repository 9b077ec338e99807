/*
 * Holds the action menu's personal-banner row. The companion builds a full-width
 * PersonalBannerView with fixed margins that stays hidden until bound. setData then binds a banner
 * to it and makes it visible.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView

internal class BannerViewHolder(menuClickListener: ActionMenuListener, context: Context) :
    RecyclerView.ViewHolder(createBannerView(menuClickListener, context)) {

    /**
     * Kept so BannerActionListener can reach the menu's container through this holder.
     */
    val listener: ActionMenuListener = menuClickListener

    companion object {
        /**
         * This runs inside the superclass constructor call, so it can only use the constructor
         * arguments, not the holder's properties.
         */
        private fun createBannerView(menuClickListener: ActionMenuListener, context: Context): View {
            return PersonalBannerView(context, null).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Wide-screen layouts get 8 dp above the banner. On other screens it sits
                    // flush at the top.
                    topMargin = if (menuClickListener.config.isWideScreen()) Screen.dp(8) else 0
                    marginStart = Screen.dp(16f)
                    marginEnd = Screen.dp(16f)
                    bottomMargin = Screen.dp(12)
                }
                // Starts GONE so an unbound holder takes no space in the list.
                visibility = View.GONE
            }
        }
    }

    /** Shows [item]'s banner; its taps go to [BannerActionListener]. */
    fun setData(item: ActionMenuItem.BannerItem) {
        (itemView as PersonalBannerView).bind(item.personalBanner, PersonalBannerView.Source.ACTION_MENU, BannerActionListener(this))
        itemView.visibility = View.VISIBLE
    }
}
