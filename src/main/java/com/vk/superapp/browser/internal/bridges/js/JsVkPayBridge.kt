package com.vk.superapp.browser.internal.bridges.js

import android.webkit.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter
import com.vk.superapp.core.utils.ThreadUtils

/**
 * The bridge the VK Pay web app's page talks to, on its screen's presenter.
 */
class JsVkPayBridge(val presenter: VkPayPresenter) : JsVkBrowserCoreBridge() {

    /** Opens the contact picker; the VK Pay screen sends the picked contact's phone and name to the page. */
    @JavascriptInterface
    fun VKWebAppOpenContacts(params: String?) {
        if (!validateBasic(JsApiMethodType.OPEN_CONTACTS, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.CONTACTS)?.handleRequest(params) }
    }
}
