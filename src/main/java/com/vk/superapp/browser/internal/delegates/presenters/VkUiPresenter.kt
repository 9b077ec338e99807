package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication

/**
 * The logic side of a mini app's browser screen: which app it shows and where from.
 */
interface VkUiPresenter {

    val dataProvider: AppPresenter

    /** The app, null for a page opened by its address alone. */
    fun getApp(): WebApiApplication?

    fun requireApp(): WebApiApplication = checkNotNull(getApp()) { "No app for ${dataProvider.url}" }

    fun getAppId(): Long

    fun getUrl(): String

    fun isGame(): Boolean = getApp()?.isGame == true

    /** The screen's view of the page. */
    fun getView(): com.vk.superapp.browser.ui.VkBrowserView

    /** Loads the page again. */
    fun reload()

    /** Told before one of the kit's own screens opens over the app; nothing here acts on it. */
    fun onOpenInternalScreen() {}
}
