package com.vk.superapp.browser.internal.bridges.js

import android.content.Intent
import android.webkit.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsVkPayDelegate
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

    /** The wallet's secure token, card and tracker calls, for this screen. */
    private fun vkPay() = JsVkPayDelegate(bridgeHolder, this)

    /** Whether the device can keep the token behind a fingerprint, and whether one is stored. */
    @JavascriptInterface
    fun VKWebAppSecureTokenGetInfo(params: String?) = vkPay().getSecureTokenInfo(params)

    /** Asks for the fingerprint once, so the page may keep a token behind it. */
    @JavascriptInterface
    fun VKWebAppSecureTokenRequestAccess(params: String?) = vkPay().requestSecureTokenAccess(params)

    @JavascriptInterface
    fun VKWebAppSecureTokenSet(params: String?) = vkPay().setSecureToken(params)

    /** The stored token, after the fingerprint. */
    @JavascriptInterface
    fun VKWebAppSecureTokenGet(params: String?) = vkPay().getSecureToken(params)

    @JavascriptInterface
    fun VKWebAppSecureTokenRemove(params: String?) = vkPay().removeSecureToken(params)

    /** Whether the card may go into the device's contactless wallet, with the wallet's and device's ids. */
    @JavascriptInterface
    fun VKWebAppCanAddVirtualCard(params: String?) = vkPay().canAddCard(params)

    @JavascriptInterface
    fun VKWebAppGetMyTrackerId(params: String?) = vkPay().getTrackerId(params)

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_PAYLOAD = "payload"
    }
}
