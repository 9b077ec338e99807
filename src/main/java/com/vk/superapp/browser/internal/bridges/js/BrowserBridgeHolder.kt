/*
 * Adapts a browser screen's view to the interfaces a page's bridge needs: most getters read the
 * view's presenter, fragment or web view on each call, and every reply to the page goes through
 * the view's current browser bridge. The holder keeps its own state: the attached activity-result
 * callbacks, the referrer, the banner settings, and a commands controller and analytics that are
 * built on first use. Permission and group-access requests go through the UI router only when it
 * is a stack router; otherwise they end at once as a cancel or a refusal. The notification-denial
 * request runs off the main thread, and its subscription joins the view's disposables so that it
 * ends with the screen.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.core.content.ContextCompat
import app.bridge.BridgeComponentHolder
import app.bridge.BannerSettings
import app.bridge.BridgeHostView
import bridges.SuperappBridges
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.base.js.bridge.data.BridgeEvent
import com.vk.superapp.api.internal.requests.app.AlwaysTrueRequest
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.callOffMain
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction
import com.vk.superapp.browser.ui.NotificationPermissionCallback
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.navigation.VkBridgeAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import web.group.WebGroupShortInfo

/**
 * A browser screen as its page's bridge sees it: the app, the screen's commands and analytics, and
 * the screen's view. Attached to the bridge while the screen shows the page.
 */
class BrowserBridgeHolder(val view: VkBrowserView) : BridgeComponentHolder, BridgeHostView {

    /**
     * Read from the view on every use, never cached, so replies reach whichever browser the view
     * holds at the time.
     */
    private val bridge: JsVkBrowserCoreBridge get() = view.browser

    /**
     * Built on the first call to getCommandProvider with the fragment and bridge of that moment;
     * every later call returns the same controller.
     */
    private val screenCommands by lazy { VkUiCommandsController(view.fragment, bridge) }

    /**
     * The app id is read once, when analytics are first asked for; a later change in the presenter
     * does not reach this instance.
     */
    private val methodAnalytics by lazy { VkBridgeAnalytics(appId) }

    override fun getAppId(): Long = view.presenter.getAppId()

    /** The screen's home-screen and suggestion offers. */
    val actionController get() = view.actionController

    override fun getCommandProvider(): VkUiCommandsController = screenCommands

    /**
     * Attaching the same callback twice keeps one entry, and callbacks hear results in attach
     * order; onActivityResult walks a copy, so a callback may detach itself while being called.
     */
    private val callbacks = LinkedHashSet<callback.BridgeViewCallback>()

    override fun attachCallback(callback: callback.BridgeViewCallback) {
        callbacks += callback
    }

    override fun detachCallback(callback: callback.BridgeViewCallback) {
        callbacks -= callback
    }

    /** Hands the screen's activity result to the attached callbacks. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbacks.toList().forEach { it.onActivityResult(requestCode, resultCode, data) }

    override fun getBridgeView(): BridgeHostView = this

    override fun getAnalytics(): VkBridgeAnalytics = methodAnalytics

    override fun getApplication(): WebApiApplication? = view.presenter.getApp()

    override fun getHost(): Activity? = view.fragment.activity

    /**
     * Held only here; it stays null until setReferrer is called.
     */
    private var appReferrer: String? = null

    override fun getReferrer(): String? = appReferrer

    override fun setReferrer(referrer: String?) {
        appReferrer = referrer
    }

    override fun getActivity(): Activity? = view.fragment.activity

    override fun showError(error: String) = SuperappBridges.getUiRouterBridge().showToast(error)

    /**
     * With no web view or no loaded URL, the page counts as not secure.
     */
    override fun isSecure(): Boolean = view.webView?.url?.startsWith("https://") == true

    override fun getResultCallback(): (BridgeEvent) -> Unit = view.fragment.closeDataHandler

    override fun getCancellable(): CompositeDisposable = view.disposables

    private val banner = BannerSettings()

    override fun getSettings(): BannerSettings = banner

    override fun startActivityForResult(intent: Intent, vararg flags: Int) {
        // Each flag is ORed into the intent before it is started from the fragment.
        flags.forEach { intent.addFlags(it) }
        view.fragment.startActivity(intent)
    }

    override fun sendEvent(event: JsApiEvent, data: JSONObject) = bridge.sendEvent(event, data)

    override fun updateDeviceState() {
        // Nothing is sent while the web view is gone; a 1080x1920 view sends
        // {"viewport_width":1080,"viewport_height":1920}.
        val webView = view.webView ?: return
        bridge.sendEvent(
            JsApiEvent.UPDATE_INFO,
            JSONObject().put("viewport_width", webView.width).put("viewport_height", webView.height)
        )
    }

    /** Hands the event to the kit's analytics as the signed-in user's; [startTime] is not sent. */
    override fun trackEvent(appId: Long, startTime: Long, payload: String) {
        // A payload that is not a JSON object throws here, before any reply is sent.
        val json = JSONObject(payload)
        val name = json.optString("event_name")
        // optString gives "" for a missing name, so a missing or empty event_name gets
        // MISSING_PARAMS and nothing is tracked.
        if (name.isEmpty()) {
            bridge.sendClientError(JsApiMethodType.TRACK_EVENT, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        // Optional; {"level":"3"} becomes a map of level to 3, and an absent object leaves params
        // null.
        val params = json.optJSONObject("event_params")?.let { given ->
            HashMap<String, String>().apply { given.keys().forEach { put(it, given.getString(it)) } }
        }
        // A missing or empty custom_user_id is passed as null.
        SuperappBridges.getAnalyticsBridge().trackCustomEvent(
            appId, SuperappBridges.getAuthBridge().getUserId(), json.optString("custom_user_id").ifEmpty { null }, name, params
        )
        bridge.sendSuccess(JsApiMethodType.TRACK_EVENT, JSONObject().put("result", true))
    }

    override fun denyNotifications() {
        // Only the app id goes with the request; it runs on the io scheduler and is answered on
        // the main thread.
        val request = AlwaysTrueRequest("apps.denyNotifications").apply { addLong(appId, "app_id") }
        val call = callOffMain(SuperappApiCore::getApiManager, request)
            .subscribe(
                { bridge.sendSuccess(JsApiMethodType.DENY_NOTIFICATIONS, JSONObject().put("result", true)) },
                { bridge.sendThrowable(JsApiMethodType.DENY_NOTIFICATIONS, it, null) }
            )
        // Disposing the view's set ends the call quietly, and then neither reply is sent.
        view.disposables.add(call)
    }

    override fun askToAllowNotifications() {
        val callback = NotificationPermissionCallback(view)
        // Only a stack router can ask; any other router makes the callback hear a cancel at once.
        val router = SuperappBridges.getUiRouterBridge() as? StackSuperrappUiRouter<*> ?: return callback.onCancel()
        router.requestPermission(SuperappUiRouterBridge.Permission.Notifications, callback)
    }

    /** Opens the action menu; a row whose action is named in [scopes] (its name in any case) stays out. No app, no menu. */
    override fun requestPermissions(scopes: List<String>) {
        // Without an app, no menu opens and the page gets no reply from this method.
        if (view.presenter.getApp() == null) return
        // The menu lists only the actions whose name equals one of the scopes, ignoring case; a
        // scope "x" matches an action named X.
        view.actionMenu.show(OtherAction.entries.filter { action -> scopes.any { it.equals(action.name, ignoreCase = true) } })
    }

    /** Asks on a sheet over the screen whether the app may see the private [group]; closing it is a refusal. */
    override fun requestGroupAccess(group: WebGroupShortInfo, callback: (Boolean) -> Unit) {
        // Any router other than a stack router counts as a refusal, and no sheet is shown.
        val router = SuperappBridges.getUiRouterBridge() as? StackSuperrappUiRouter<*> ?: return callback(false)
        val context = view.context
        // Allow, deny and cancel each report once, as true, false and false.
        router.showBottomSheet(
            com.vk.superapp.bridges.dto.WebAppBottomSheetData.Builder()
                .setTitle(group.group.name)
                .setMessage(context.getString(com.vk.superapp.browser.R.string.vk_apps_group_access_description))
                .setPositiveButton(context.getString(com.vk.superapp.browser.R.string.vk_permissions_allow)) { callback(true) }
                .setNegativeButton(context.getString(com.vk.superapp.browser.R.string.vk_permissions_deny)) { callback(false) }
                .setOnCancelListener { callback(false) }
                .build()
        )
    }

    override fun setFlashEnabled(enabled: Boolean, onNoPermissions: () -> Unit) {
        val context = view.context
        // Without the camera permission only onNoPermissions runs; the page gets no reply from
        // here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onNoPermissions()
            return
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The first camera that reports a flash is used; a camera whose flash info is missing is
        // skipped.
        val camera = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        if (camera == null) {
            // A device with no flash camera gets UNSUPPORTED_PLATFORM, and the torch is left as it
            // was.
            bridge.sendClientError(JsApiMethodType.FLASH_SET_LEVEL, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }
        // Success is sent only after the torch mode has been set.
        manager.setTorchMode(camera, enabled)
        bridge.sendSuccess(JsApiMethodType.FLASH_SET_LEVEL, JSONObject().put("result", true))
    }
}
