/*
 * Handles the result of removing an app from favorites. It marks the app as not a favorite,
 * publishes VK_APP_FAVORITE_STATUS_CHANGED on the event bus and sends result false to the page. It
 * shows a toast only when showMessage is set.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser_events.VkAppEvent
import bridges.SuperappBridges
import org.json.JSONObject

private class FavoriteStatusCallback(private val browserView: VkBrowserView, private val showMessage: Boolean) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        with(browserView) {
            presenter.requireApp().isFavorite = false
            appEventBus.value.events.onNext(VkAppEvent.VK_APP_FAVORITE_STATUS_CHANGED)
            browser.sendEvent(JsApiEvent.FAVORITE_RESULT, JSONObject().put("result", false))

            if (showMessage) {
                // Games and other apps get different removal messages.
                val theme = if (presenter.isGame()) R.string.vk_apps_game_removed_from_favorites else R.string.vk_apps_app_removed_from_favorites
                SuperappBridges.getUiRouterBridge().showToast(context.getString(theme))
            }
        }
    }
}
