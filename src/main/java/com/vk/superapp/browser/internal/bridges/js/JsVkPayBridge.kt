package com.vk.superapp.browser.internal.bridges.js

import android.content.Intent
import android.webkit.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONObject

/**
 * The bridge the VK Pay web app's page talks to, on its screen's presenter.
 */
class JsVkPayBridge(override val presenter: VkPayPresenter) : JsVkBrowserCoreBridge() {

    /** Opens the contact picker; the VK Pay screen sends the picked contact's phone and name to the page. */
    @JavascriptInterface
    fun VKWebAppOpenContacts(params: String?) {
        if (!validateBasic(JsApiMethodType.OPEN_CONTACTS, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.CONTACTS)?.handleRequest(params) }
    }

    /**
     * The wallet's page is done: its screen closes with the page's "status" ("success" or
     * "failed") and "payload", which the screen that opened the wallet hears as its result.
     */
    @JavascriptInterface
    override fun VKWebAppClose(params: String?) {
        val json = params?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        presenter.host.finishWithResult(
            Intent().putExtra(KEY_STATUS, json.optString("status")).putExtra(KEY_PAYLOAD, json.optJSONObject("payload")?.toString())
        )
    }

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_PAYLOAD = "payload"
    }
}
