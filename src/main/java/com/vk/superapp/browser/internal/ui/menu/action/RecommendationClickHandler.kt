/*
 * Opens a recommended mini app when its row is tapped. It records an ALL_APPS analytics click
 * against the menu's current app, not the tapped one. It then starts the browser activity for the
 * tapped app and dismisses the action menu. Taps are ignored when the row has no bound item or the
 * item is not a Recommendation.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.View
import bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserView

internal class RecommendationClickHandler(
    private val holder: RecommendationsViewHolder.RecommendationAppHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        val item = holder.currentItem ?: return
        val listener = holder.listener as ActionMenuListener
        if (item !is RecommendationItem.Recommendation) return
        val click: SuperappAnalyticsBridge.ActionMenuClick? = SuperappAnalyticsBridge.ActionMenuClick.ALL_APPS
        if (click != null) {
            val bridge = SuperappBridges.getAnalyticsBridge()
            val menuApp = listener.app
            bridge.trackActionMenuClick(menuApp.getStatInfo().getRef(), menuApp.getStatInfo().trackCode, click)
        }
        val browserView = listener.container as VkBrowserView
        val app = item.webApp

        SuperappBridges.getUiRouterBridge()
        // A null webViewUrl is passed on as an empty launch URL rather than stopping the launch.
        val launchUrl = app.webViewUrl ?: ""
        val context = browserView.context
        context.startActivity(VkBrowserActivity.createIntent(context, app, launchUrl))
        browserView.actionMenu.dismiss()
    }
}
