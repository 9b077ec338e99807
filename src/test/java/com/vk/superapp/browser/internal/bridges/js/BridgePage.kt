package com.vk.superapp.browser.internal.bridges.js

import android.app.AlertDialog
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A mini app's page open on a browser screen, with the bridge the page calls and the events the
 * page has heard back.
 */
class BridgePage(
    appId: Long, url: String = "https://app.example/", app: WebApiApplication? = null,
    screen: Class<out VkBrowserFragment> = VkBrowserFragment::class.java
) {
    val controller: ActivityController<VkBrowserActivity>
    val activity: VkBrowserActivity
    val fragment: VkBrowserFragment
    val webView: WebView
    val bridge: JsVkBrowserCoreBridge

    init {
        val args = app?.let { VkBrowserFragment.newInstance(it, url).requireArguments() } ?: Bundle().apply {
            putString(VkBrowserFragment.KEY_URL, url)
            putLong(VkBrowserFragment.KEY_APPLICATION_ID, appId)
        }
        val context = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(
            VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(context, screen, args)
        ).setup()
        activity = controller.get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment
        webView = fragment.requireBrowserView().webView!!
        bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as JsVkBrowserCoreBridge
        bridge.notifyReady()
    }

    /** The { type, data } of the last event the page heard, after the main looper has run. */
    fun lastEvent(): JSONObject {
        ShadowLooper.idleMainLooper()
        val script = shadowOf(webView).lastEvaluatedJavascript ?: return JSONObject()
        return JSONObject(script.substringAfter("{\"detail\": ").substringBeforeLast("}));"))
    }

    fun lastErrorCode(): Int = lastEvent().getJSONObject("data").getJSONObject("error_data").getInt("error_code")

    /** Waits (up to 5 s) for an event of [type] to reach the page. */
    fun awaitEvent(type: String): JSONObject {
        repeat(100) {
            val event = lastEvent()
            if (event.optString("type") == type) return event
            Thread.sleep(50)
        }
        error("no $type, last ${lastEvent()}")
    }

    /** Makes this page's screen the one the kit's UI router shows its sheets and dialogs on. */
    fun routeUiHere(): BridgePage {
        SuperappBridges.uiRouterBridge = object : StackSuperrappUiRouter<Fragment>() {
            override fun getCurrentFragment(): Fragment = fragment
        }
        return this
    }

    /** Waits for the sheet a reply brings up and presses [button] on it. */
    fun answerSheet(button: Int) {
        repeat(100) {
            lastEvent()
            val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog?
            if (dialog != null && dialog.isShowing) {
                dialog.getButton(button).performClick()
                ShadowLooper.idleMainLooper()
                return
            }
            Thread.sleep(50)
        }
        error("no sheet")
    }
}

/** The kit's account as a page's tests have it: user 5, signed in. */
object SignedInAccount : AccountBridge {
    override fun getAuthState() = AccountBridge.AuthState.AUTHORIZED
    override fun getUserId() = UserId(5)
    override fun needsForceSync() = false
    override fun logout(reason: LogoutReason, uid: UserId) = Unit
}

/**
 * The kit's own API manager, which SuperappApiCore builds once per process (per test, see
 * FreshProcessPlugin): it asks the server the test last gave [useServer].
 */
object KitApi {
    private var url = ""

    fun useServer(server: stubs.social.SocialApiServer) {
        url = server.url
        val app = RuntimeEnvironment.getApplication()
        com.vk.superapp.api.core.SuperappApiCore.config = com.vk.superapp.core.SuperappConfig.Builder(app)
            .optExecutorProvider(com.vk.superapp.core.utils.VkBaseExecutorProvider())
            .setApiProvider(com.vk.superapp.core.api.VKApiManagerProvider.ExternalManagerProvider({
                com.vk.api.sdk.VKApiConfig(app, { "" }, version = "5.131", token = lazyOf("tok"), anonymousTokenStorage = lazyOf(null)).newBuilder()
                    .setApiHostProvider { url }.setAppId(81).build()
            }, {}))
            .build()
    }
}
