/*
 * Handles a tap on the menu header's about entry and does nothing unless the header holder is
 * selected. It records an analytics click and sets the menu's close cause to the about screen. It
 * then builds an about_service URL for the current app and language and opens it in the in-app
 * browser. The action menu is dismissed as the last step.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.net.Uri
import android.view.View
import bridges.SuperappBridges
import com.vk.core.util.LangUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.core.extensions.withTrailingSlash

internal class AboutClickHandler(
    private val holder: MenuHeaderViewHolder,
    private val listener: ActionSectionMarker
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!holder.selected) return
        val menu = listener as ActionMenuListener
        val click: SuperappAnalyticsBridge.ActionMenuClick? = SuperappAnalyticsBridge.ActionMenuClick.ABOUT_APP
        val app = menu.app
        // click is assigned a non-null constant, so tracking always runs, using the ref and track
        // code from the app's stat info.
        if (click != null) {
            SuperappBridges.getAnalyticsBridge()
                .trackActionMenuClick(app.getStatInfo().getRef(), app.getStatInfo().trackCode, click)
        }
        menu.closeCause = SuperappAnalyticsBridge.ActionMenuCloseCause.ABOUT_SCREEN
        // Example: with an authority of a.b, app id 42 and language code en, the URL has scheme
        // https, path about_service and query app_id=42&lang=en.
        val url = Uri.Builder()
            .scheme("https")
            .authority(SuperappApiCore.config.clientConfig.aboutAppUrl.invoke())
            .appendPath("about_service")
            .withTrailingSlash()
            .appendQueryParameter("app_id", app.id.toString())
            .appendQueryParameter("lang", LangUtils.getLangCode())
            .build().toString()
        val browserView = menu.container as VkBrowserView
        SuperappBridges.getUiRouterBridge()
        // The presenter is notified of the internal screen before the activity opens.
        browserView.presenter.onOpenInternalScreen()
        VkBrowserActivity.openUrl(browserView.context, url)
        browserView.actionMenu.dismiss()
    }
}
