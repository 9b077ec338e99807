/*
 * Opens the system share sheet for a page's share request and reports the outcome to the page
 * through the JS bridge. callShare stores the story flag, marks a share in progress and swaps in a
 * fresh RxBus subscription for ShareEvent. It then starts a plain-text chooser and posts Success
 * or Failure, depending on whether the chooser resolves. ShareEventHandler takes that event,
 * disposes the subscription and sends a SHARE result or error. collectShareResult is a separate
 * path that reads per-type boolean flags from a returned intent.
 */
package com.vk.superapp.browser.internal.utils.share

import android.content.Intent
import bridges.SuperappBridges
import bus.RxBus
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.navigation.data.AppShareType
import games.my.cloud.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import org.json.JSONArray
import org.json.JSONObject
import payload.SharePayload

internal class SharingController(
    private val jsBridge: JsVkBrowserCoreBridge,
    private val onShareListener: ((AppShareType) -> Unit)?
) {

    private var isSharing = false
    private var storyShareEnabled = false

    /**
     * Reports a story share with its id to the page, then ends the share; both Int arguments are
     * ignored.
     */
    private var storyShareHandler: ((Int, Int, String) -> Unit)? = { _, _, storyId ->
        val data = JSONObject()
        data.put("type", AppShareType.STORY.value)
        data.put("story_id", storyId)
        jsBridge.sendSuccess(JsApiMethodType.SHARE, null, data)
        stopHandleShareResult()
    }

    /**
     * Reports a post share with a fixed post_id rather than data from the payload, then ends the
     * share.
     */
    private var postShareHandler: ((Int, Int, SharePayload) -> Unit)? = { _, _, _ ->
        val data = JSONObject()
        data.put("type", AppShareType.POST.value)
        data.put("post_id", "null_0")
        jsBridge.sendSuccess(JsApiMethodType.SHARE, null, data)
        stopHandleShareResult()
    }

    /**
     * Replaced on each callShare, and disposed when an event arrives or a handler ends the share.
     */
    private var subscription: Disposable? = null

    // Adds the share type to the results when the intent flags it as shared
    fun collectShareResult(intent: Intent?, results: JSONArray, type: AppShareType) {
        val key = type.value
        if (intent != null && intent.hasExtra(key) && intent.getBooleanExtra(key, false)) {
            val data = JSONObject()
            data.put("type", type.value)
            onShareListener?.invoke(type)
            results.put(data)
        }
    }

    fun callShare(app: WebApiApplication?, url: String, storyShareEnabled: Boolean) {
        this.storyShareEnabled = storyShareEnabled
        beginHandlingShareResult()

        val bus = RxBus.instance
        // Disposing the previous subscription first keeps at most one handler on the bus.
        subscription?.dispose()
        subscription = bus.events()
            .ofType(ShareEvent::class.java)
            .subscribe(ShareEventHandler(this), Functions.ERROR_CONSUMER)

        val router = SuperappBridges.getUiRouterBridge() as BaseBrowserSuperrappUiRouter
        // With no current fragment context the method returns here, leaving the subscription live
        // and posting no event.
        val context = router.getCurrentFragment()?.context ?: return

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        val chooser = Intent.createChooser(intent, context.getString(R.string.vk_apps_share_chooser_title))
        // Success is posted as soon as the chooser starts, not when a target is picked, so the
        // page gets type OTHER.
        if (context.packageManager.resolveActivity(chooser, 0) != null) {
            context.startActivity(chooser)
            bus.post(ShareEvent.Success())
        } else {
            router.showToast(context.getString(R.string.vk_apps_share_error))
            bus.post(ShareEvent.Failure())
        }
    }

    private fun beginHandlingShareResult() {
        isSharing = true
    }

    private fun stopHandleShareResult() {
        // The subscription is disposed only while a share is in progress; the flag is cleared
        // either way.
        subscription?.takeIf { isSharing }?.dispose()
        isSharing = false
    }

    private class ShareEventHandler(private val sharingController: SharingController) : (ShareEvent) -> Unit {
        override fun invoke(shareEvent: ShareEvent) {
            // Disposing before handling means only the first ShareEvent after callShare is
            // answered.
            sharingController.subscription?.dispose()
            when (shareEvent) {
                is ShareEvent.Success -> {
                    val successObject = JSONObject()
                    successObject.put("type", AppShareType.OTHER.value)
                    sharingController.onShareListener?.invoke(AppShareType.OTHER)
                    sharingController.jsBridge.sendSuccess(JsApiMethodType.SHARE, null, successObject)
                }
                is ShareEvent.Failure -> sharingController.jsBridge.sendError(
                    JsApiMethodType.SHARE,
                    VkAppsErrors.Client.UNKNOWN_ERROR,
                    null
                )
            }
        }
    }
}
