package com.vk.superapp.browser.internal.bridges.js

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.content.ContextCompat
import account.AuthAccount
import auth.model.VkAuthCredentials
import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId
import com.vk.superapp.base.js.bridge.data.BridgeEvent
import app.bridge.BridgeComponentHolder
import app.jsbridge.JsBridge
import app.params.GrantedPermissionsParams
import app.webbridge.WebAppBridge
import app.webbridge.WebAppCallback
import app.webbridge.WebProxyRequests
import com.vk.auth.AuthHelper
import com.vk.superapp.base.js.bridge.JsParsedRequest
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.BannerAdCheckTask
import com.vk.superapp.browser.internal.bridges.js.features.JsAdsDelegateOld
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthByExchangeDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsAuthDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsCallsDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsCustomMessageDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsDeviceDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsTranslationsDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate
import com.vk.superapp.browser.internal.bridges.js.features.OrderInfoFeatures
import com.vk.superapp.browser.internal.bridges.js.features.location.JsLocationDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsSensorDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsShowActionMenuDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsSurveyDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsVibrationDelegate
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.data.ShareType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.vibration.js.bridge.api.VibrationUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The bridge between a mini app's page and the client: replies to the page's method calls
 * ("<method>Result" with the data, "<method>Failed" with the error) and the client's own events,
 * each dispatched in the page as a VKWebAppEvent whose detail is { type, data }. What is sent
 * before the page is ready waits and goes out, in order, once [notifyReady] is called.
 */
open class JsVkBrowserCoreBridge : JsVkBrowserBridge(), JsBridge, WebAppBridge {

    var webView: WebView? = null

    val state = BrowserState()

    private val pending = ArrayList<String>()

    private var isReady = false

    /** A new page is loading: what is sent from now on waits for it. */
    fun prepareForPage() {
        isReady = false
    }

    /** The page load the bridge serves: its address. */
    fun getSourceId(): String? = state.url

    /** A method's event has reached its page; nothing here waits for that. */
    fun onMethodHandled() = Unit

    fun notifyReady() {
        synchronized(pending) {
            isReady = true
            val scripts = ArrayList(pending)
            pending.clear()
            scripts.forEach(::evaluateJs)
        }
    }

    fun sendSuccess(method: JsApiMethodType, requestId: String?, result: JSONObject) {
        if (requestId != null) result.put("request_id", requestId)
        dispatch(method.resultEventName, result)
    }

    override fun sendResult(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)

    override fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String?) {
        dispatch(method.failedEventName, error.toJson(description))
    }

    fun sendError(method: JsApiMethodType, error: JSONObject) {
        dispatch(method.failedEventName, error)
    }

    override fun sendError(method: JsApiMethodType, error: Throwable, requestId: String?) {
        dispatch(method.failedEventName, VkAppsErrors.fromThrowable(error, requestId, null))
    }

    fun sendClientError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String? = null) =
        sendError(method, error, description)

    fun sendFailure(method: JsApiMethodType, error: VkAppsErrors.Client, description: String?) =
        sendError(method, error, description)

    fun sendGenericError(method: JsApiMethodType, description: String? = null) =
        sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR, description)

    fun reportError(method: JsApiMethodType, error: JSONObject) = sendError(method, error)

    /** The page's call of [event] failed with [result]'s error. */
    fun sendEventFailed(event: com.vk.superapp.js.bridge.events.EventNames, result: results.JsErrorResult) {
        dispatch("VKWebApp${event.name}Failed", result.error)
    }

    override fun sendEvent(event: com.vk.superapp.js.bridge.events.EventNames, response: com.vk.superapp.base.js.bridge.JsResponse) {
        val json = com.vk.superapp.browser.internal.bridges.BridgeHelper.gson.toJsonTree(response).asJsonObject
        dispatch(json.get("type").asString, JSONObject(json.get("data").toString()))
    }

    /** [event]'s result, with the request id the page gave its call. */
    fun sendEventSuccess(event: com.vk.superapp.js.bridge.events.EventNames, response: com.vk.superapp.base.js.bridge.JsResponseWithRequestId) =
        sendEvent(event, response.withRequestId(getRequestId(event)))

    fun sendEventFailed(event: com.vk.superapp.js.bridge.events.EventNames, response: com.vk.superapp.base.js.bridge.JsResponse) = sendEvent(event, response)

    private val eventHandlers = listOf(AddToFavoritesEvent(), AddToHomeScreenEvent(), AllowMessagesFromGroupEvent()).associateBy { it.eventName() }

    /** Sends [event]'s Failed message with the client error [error] gives. */
    fun callEvent(event: com.vk.superapp.js.bridge.events.EventNames, error: () -> com.vk.superapp.base.js.bridge.Responses.ClientError) {
        eventHandlers[event]?.let { sendEvent(event, it.createError(error())) }
    }

    fun sendEvent(event: JsApiEvent, data: JSONObject) {
        dispatch(event.eventName, data)
    }

    fun runJavascript(script: String) = evaluateJs(script)

    fun evaluateJs(script: String) {
        ThreadUtils.runOnMainThread {
            webView?.evaluateJavascript(script, null)
        }
    }

    /** The page's screen closed for good (its app removed, when [closed]): the bridge lets go of the page. */
    fun notifyClosed(closed: Boolean) {
        if (closed) destroy()
    }

    override fun destroy() {
        listOf(accelerometer, gyroscope, deviceMotion).forEach { it.cancelSubscription() }
        pending.clear()
        webView = null
    }

    companion object {
        private val DEVICE_PERMISSIONS = listOf(
            "camera" to listOf(Manifest.permission.CAMERA),
            "location" to listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            "photo" to listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        )

        /** The page's share went out [type]'s way. */
        @JvmStatic
        fun reportShare(bridge: JsVkBrowserCoreBridge, type: ShareType) =
            bridge.sendSuccess(JsApiMethodType.SHARE, JSONObject().put("type", type.value))
    }

    private fun dispatch(type: String, data: JSONObject) {
        val detail = JSONObject().put("type", type).put("data", data)
        val script = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', {\"detail\": $detail}));"
        synchronized(pending) {
            if (isReady) evaluateJs(script) else pending.add(script)
        }
    }

    // The page's method calls. Each runs on the WebView's JS thread and hands the request to the
    // delegate or command of its feature, which sends the reply or failure event.

    override val context: Context? get() = webView?.context

    val ref: BridgeComponentHolder? get() = bridgeHolder

    val holder: BridgeComponentHolder? get() = bridgeHolder

    val appDataProvider: BridgeComponentHolder? get() = bridgeHolder

    private val accelerometer = JsSensorDelegate.accelerometer(this)

    private val gyroscope = JsSensorDelegate.gyroscope(this)

    private val deviceMotion = JsSensorDelegate.deviceMotion(this)

    private val device = JsDeviceDelegate(this)

    private val vibration = JsVibrationDelegate(this)

    private val customMessage = JsCustomMessageDelegate(this)

    private val translations = JsTranslationsDelegate(this)

    private val location = JsLocationDelegate(this)

    private val calls = JsCallsDelegate().also { it.bridge = this }

    private val auth = JsAuthDelegate(this)

    fun sendSuccess(type: JsApiMethodType, data: JSONObject) = sendSuccess(type, null, data)

    fun sendThrowable(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    fun sendThrowableError(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    override fun sendCallbackError(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    fun reportSuccess(method: JsApiMethodType, result: JSONObject, requestId: String?) = sendSuccess(method, requestId, result)

    fun reportSuccess(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)

    fun sendResponse(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)


    fun reportError(method: JsApiMethodType, error: VkAppsErrors.Client, description: String? = null) = sendError(method, error, description)

    fun report(method: JsApiMethodType, error: VkAppsErrors.Client, description: String? = null) = sendError(method, error, description)

    fun reportError(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    /** The request_id the page gave [data], null when it gave none. */
    fun getCallbackId(data: String?): String? =
        data?.let { runCatching { JSONObject(it).optString("request_id") }.getOrNull() }?.ifEmpty { null }

    private val requestIds = HashMap<JsApiMethodType, String?>()

    /** The request_id the page gave [method]'s last call, null when it gave none. */
    fun getRequestId(method: JsApiMethodType): String? = requestIds[method]

    /**
     * Whether [method] may run: a screen shows the page and [params], when given, is a JSON
     * object. Otherwise the page gets INACTIVE_SCREEN or INVALID_PARAMS and false is returned.
     */
    fun validateBasic(method: JsApiMethodType, params: String?): Boolean {
        requestIds[method] = getCallbackId(params)
        if (bridgeHolder == null) {
            sendError(method, VkAppsErrors.Client.INACTIVE_SCREEN, null)
            return false
        }
        if (!params.isNullOrEmpty() && runCatching { JSONObject(params) }.isFailure) {
            sendError(method, VkAppsErrors.Client.INVALID_PARAMS, null)
            return false
        }
        return true
    }

    override fun onJsMethodCall(method: JsApiMethodType, args: String?): Boolean = validateBasic(method, args)

    fun validateRequest(method: JsApiMethodType, args: String?): Boolean = validateBasic(method, args)

    fun isMethodAllowed(method: JsApiMethodType, args: String?): Boolean = validateBasic(method, args)

    @JavascriptInterface
    fun VKWebAppAccelerometerStart(params: String?) = accelerometer.start(params)

    @JavascriptInterface
    fun VKWebAppAccelerometerStop(params: String?) = accelerometer.stop()

    @JavascriptInterface
    fun VKWebAppGyroscopeStart(params: String?) = gyroscope.start(params)

    @JavascriptInterface
    fun VKWebAppGyroscopeStop(params: String?) = gyroscope.stop()

    @JavascriptInterface
    fun VKWebAppDeviceMotionStart(params: String?) = deviceMotion.start(params)

    @JavascriptInterface
    fun VKWebAppDeviceMotionStop(params: String?) = deviceMotion.stop()

    @JavascriptInterface
    fun VKWebAppFlashSetLevel(params: String) = device.setFlashLevel(params)

    @JavascriptInterface
    fun VKWebAppDenyNotifications(params: String) = device.denyNotifications(params)

    /** The page closes its screen ({ status, payload, request_id }); the screen's close handler decides how. */
    @JavascriptInterface
    open fun VKWebAppClose(params: String?) {
        if (!validateBasic(JsApiMethodType.CLOSE_APP, params)) return
        val event = BridgeEvent.StatusMessage(JSONObject(params.orEmpty().ifEmpty { "{}" }))
        ThreadUtils.runOnMainThread { bridgeHolder?.getBridgeView()?.getResultCallback()?.invoke(event) }
    }

    /** The login and password the page's sign-in may use; none by default. */
    open fun authCredentials(): VkAuthCredentials? = null

    /** A sign-in made by the page goes to its screen's handler. */
    open fun updateAuthWithKeepAlive(authResult: AuthAccount, keepAlive: Boolean) {
        ThreadUtils.runOnMainThread { bridgeHolder?.getBridgeView()?.getResultCallback()?.invoke(BridgeEvent.AuthResult(authResult)) }
    }

    /** "style" light, medium (the default) or heavy. */
    @JavascriptInterface
    fun VKWebAppTapticImpactOccurred(params: String?) {
        val style = params?.let { runCatching { JSONObject(it).optString("style") }.getOrNull() }.orEmpty()
        val pattern = VibrationUtils.VibrationPattern.values().firstOrNull { it.name.equals(style, true) }
            ?: VibrationUtils.VibrationPattern.MEDIUM
        vibration.vibrate(JsApiMethodType.TAPTIC_IMPACT_OCCURRED, pattern, false)
    }

    @JavascriptInterface
    fun VKWebAppKeepScreenOn(params: String?) = ThreadUtils.runOnMainThread(KeepScreenOnCall(params, this))

    /** Health Connect isn't here and no toggle turns it on, so the page hears its CUSTOM_ERROR. */
    @JavascriptInterface
    fun VKWebAppGetHealthConnectInfo(params: String?) {
        if (validateBasic(JsApiMethodType.GET_HEALTH_CONNECT_INFO, params)) ThreadUtils.runOnMainThread(GetHealthConnectInfoCall(false, this, params))
    }

    @JavascriptInterface
    fun VKWebAppStorageGet(params: String) = runCommand(JsApiMethodType.STORAGE_GET, VkUiCommand.STORAGE_GET, params)

    @JavascriptInterface
    fun VKWebAppStorageSet(params: String) = runCommand(JsApiMethodType.STORAGE_SET, VkUiCommand.STORAGE_SET, params)

    @JavascriptInterface
    fun VKWebAppStorageGetKeys(params: String) = runCommand(JsApiMethodType.STORAGE_GET_KEYS, VkUiCommand.STORAGE_GET_KEYS, params)

    @JavascriptInterface
    fun VKWebAppCopyText(params: String) {
        if (validateBasic(JsApiMethodType.COPY_TEXT, params)) ThreadUtils.runOnMainThread(CopyTextCall(params, this))
    }

    /** Shares the page's "link" (or "text") through the device's share sheet. */
    @JavascriptInterface
    fun VKWebAppShare(params: String?) {
        if (!validateBasic(JsApiMethodType.SHARE, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val text = json.optString("link").ifEmpty { json.optString("text") }
        ThreadUtils.runOnMainThread(NativeShareAction(this, text))
    }

    /** Saves the file at the page's "url" (or given there as base64) under its "filename" in the downloads. */
    @JavascriptInterface
    fun VKWebAppDownloadFile(params: String?) {
        if (!validateBasic(JsApiMethodType.DOWNLOAD_FILE, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val url = json.optString("url")
        val filename = json.optString("filename")
        if (url.isEmpty() || filename.isEmpty()) {
            sendError(JsApiMethodType.DOWNLOAD_FILE, VkAppsErrors.Client.MISSING_PARAMS, null)
            return
        }
        val context = context ?: return sendError(JsApiMethodType.DOWNLOAD_FILE, VkAppsErrors.Client.INACTIVE_SCREEN, null)
        ThreadUtils.runOnMainThread(DownloadFileAction(this, context, url, filename, json.optString("request_id")))
    }

    @JavascriptInterface
    fun VKWebAppCustomMessage(params: String) = customMessage.handleCustomMessage(params)

    /** Asks the user whether the app may send notifications; allowed, the page hears result true. */
    @JavascriptInterface
    fun VKWebAppAllowNotifications(params: String?) {
        if (!validateBasic(JsApiMethodType.ALLOW_NOTIFICATIONS, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.getView()?.askToAllowNotifications() }
    }

    /** The page's own analytics event, reported with the time the call came. */
    @JavascriptInterface
    fun VKWebAppTrackEvent(params: String) {
        val holder = bridgeHolder
        if (holder == null || !validateBasic(JsApiMethodType.TRACK_EVENT, params)) return
        ThreadUtils.runOnMainThread(TrackEventCall(holder, System.currentTimeMillis(), params))
    }

    @JavascriptInterface
    fun VKWebAppTranslate(params: String?) = translations.translate(params)

    /** The user declines the app's survey: the decline is stored and the page hears the result. */
    @JavascriptInterface
    fun VKWebAppSurveyDecline(params: String?) = JsSurveyDelegate(bridgeHolder, this).declineSurvey(params)

    /** Opens the screen's action menu without the rows the page names in "disabled_actions"; answers {} at once. */
    @JavascriptInterface
    fun VKWebAppShowActionMenu(params: String?) = JsShowActionMenuDelegate(bridgeHolder, this).showActionMenu(params)

    @JavascriptInterface
    fun VKWebAppGetGeodata(params: String?) = location.getGeodata(params)

    @JavascriptInterface
    fun VKWebAppGetGeodataPermission(params: String?) = location.checkLocationPermission(params)

    @JavascriptInterface
    fun VKWebAppAllowLocationPermission(params: String?) = location.allowLocation(params)

    @JavascriptInterface
    fun VKWebAppSetLocation(params: String?) = location.setLocation(params)

    @JavascriptInterface
    override fun VKWebAppGetGrantedPermissions(json: String) = super.VKWebAppGetGrantedPermissions(json)

    /** The device permissions the app holds that a page may use: camera, location and photos. */
    override fun respond(result: JsParsedRequest<GrantedPermissionsParams>) {
        val method = JsApiMethodType.GET_GRANTED_PERMISSIONS
        val params = result.getOrNull()
        val context = context
        if (params == null || context == null) {
            sendError(method, if (params == null) VkAppsErrors.Client.INVALID_PARAMS else VkAppsErrors.Client.INACTIVE_SCREEN, null)
            return
        }
        val permissions = JSONArray()
        DEVICE_PERMISSIONS.forEach { (name, androidPermissions) ->
            if (androidPermissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                permissions.put(name)
            }
        }
        sendSuccess(method, params.requestId, JSONObject().put("permissions", permissions))
    }

    @JavascriptInterface
    fun VKWebAppCallStart(params: String?) = calls.apply { callProvider = bridgeHolder }.startCall(params)

    @JavascriptInterface
    fun VKWebAppCallJoin(params: String?) {
        try {
            calls.apply { callProvider = bridgeHolder }.joinCall(params)
        } catch (e: JSONException) {
            sendError(JsApiMethodType.CALL_JOIN, VkAppsErrors.Client.INVALID_PARAMS, null)
        }
    }

    /** The user's email with its sign; the screen's command asks the user first where the app may not read it yet. */
    @JavascriptInterface
    fun VKWebAppGetEmail(params: String?) {
        if (!validateBasic(JsApiMethodType.GET_EMAIL, params)) return
        val appId = bridgeHolder?.getAppId() ?: return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.EMAIL)?.handleRequest(appId.toString()) }
    }

    /** The user's phone number with its sign, asked the same way as the email. */
    @JavascriptInterface
    fun VKWebAppGetPhoneNumber(params: String?) {
        if (!validateBasic(JsApiMethodType.GET_PHONE_NUMBER, params)) return
        val appId = bridgeHolder?.getAppId() ?: return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.PHONE)?.handleRequest(appId.toString()) }
    }

    /** Leaves the group the page names, once the user confirms on a sheet (a non-member gets the result at once). */
    @JavascriptInterface
    fun VKWebAppLeaveGroup(params: String?) {
        if (!validateBasic(JsApiMethodType.LEAVE_GROUP, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.LEAVE_GROUP)?.handleRequest(params) }
    }

    /** Shows the preview of the widget the page made for a group; a refused or failed preview is reported to the page. */
    @JavascriptInterface
    fun VKWebAppShowCommunityWidgetPreviewBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX)?.handleRequest(params.orEmpty()) }
    }

    /** Joins the group the page names, once the user confirms on a sheet (a member gets the result at once). */
    @JavascriptInterface
    fun VKWebAppJoinGroup(params: String?) {
        if (!validateBasic(JsApiMethodType.JOIN_GROUP, params)) return
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(VkUiCommand.JOIN_GROUP)?.handleRequest(params) }
    }

    /** Adds the app to a group the user picks in the community picker; VkBrowserFragment adds it and answers the page. */
    @JavascriptInterface
    fun VKWebAppAddToCommunity(params: String?) {
        eventRequestIds[com.vk.superapp.js.bridge.events.EventNames.AddToCommunity] = getCallbackId(params)
        ThreadUtils.runOnMainThread {
            val appId = bridgeHolder?.getAppId() ?: return@runOnMainThread
            (bridges.SuperappBridges.getUiRouterBridge() as com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter).openCommunityPicker(appId)
        }
    }

    /** Lets the group the page names message the user, for the page's intents, once the user allows it. */
    @JavascriptInterface
    fun VKWebAppAllowMessagesFromGroup(params: String?) {
        eventRequestIds[com.vk.superapp.js.bridge.events.EventNames.AllowMessagesFromGroup] = getCallbackId(params)
        ThreadUtils.runOnMainThread(AllowMessagesFromGroupCall(params, this, AllowMessagesFromGroupEvent()))
    }

    /** The screen's app state as the pay form reads it. */
    val appBridgeState: BridgeComponentHolder? get() = bridgeHolder

    fun findContext(): Context? = context

    private val payForm = PayFormHandler(this, JsVkPayCheckoutDelegate(this))

    /** Opens the wallet's pay form the page asks for; the wallet's answer comes back as the result. */
    @JavascriptInterface
    fun VKWebAppOpenPayForm(params: String?) {
        if (validateBasic(JsApiMethodType.OPEN_PAY_FORM, params)) ThreadUtils.runOnMainThread(OpenPayFormTask(payForm, params.orEmpty()))
    }

    val currentContext: Context? get() = context

    /** The bridge keeps no list of the requests awaiting their reply, so none is pending. */
    fun hasPendingRequest(method: JsApiMethodType): Boolean = false

    override fun sendErrorJson(method: JsApiMethodType, error: JSONObject) = sendError(method, error)

    private val adsDelegate by lazy { JsAdsDelegateOld(bridgeHolder, this) }

    /** The ads of the screen now showing the page. */
    private fun ads() = adsDelegate.also { it.bridgeHolder = bridgeHolder }

    @JavascriptInterface
    fun VKWebAppShowNativeAds(params: String) = ads().showNativeAds(params)

    @JavascriptInterface
    fun VKWebAppCheckNativeAds(params: String) = ads().checkNativeAds(params)

    @JavascriptInterface
    fun VKWebAppCheckBannerAd(params: String?) = BannerAdCheckTask(ads(), params).run()

    @JavascriptInterface
    fun VKWebAppHideBannerAd(params: String) = ads().hideBannerAd(params)

    /** An access token of the app for the scopes the page names, asking the user for scopes not granted yet. */
    @JavascriptInterface
    fun VKWebAppGetAuthToken(params: String?) = auth.getAuthToken(params)

    /**
     * Signs the user in with the exchange token the page gives ("exchange_token", for "user_id"
     * when given); the page hears result true, or the error the sign-in ended with.
     */
    @JavascriptInterface
    fun VKWebAppAuthByExchangeToken(params: String?) {
        val method = JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN
        if (!validateBasic(method, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val token = json.optString("exchange_token")
        if (token.isEmpty()) return sendError(method, VkAppsErrors.Client.INVALID_PARAMS, null)
        ThreadUtils.runOnMainThread {
            val context = context ?: return@runOnMainThread
            val delegate = JsAuthByExchangeDelegate(context.applicationContext as Application, null, this) {}
            delegate.runAuth(AuthHelper.authByExchangeToken(context, token, UserId(json.optLong("user_id")), delegate.buildAuthMeta()))
        }
    }

    /** Offers the user the page's order of an "item"; the reply tells whether it was bought. */
    @JavascriptInterface
    fun VKWebAppShowOrderBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_ORDER_BOX, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val item = json.optString("item")
        if (item.isEmpty()) {
            sendError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.MISSING_PARAMS, null)
            return
        }
        val orderInfo = OrderInfoFeatures.OrderInfo(json.optString("type"), item)
        ThreadUtils.runOnMainThread { (bridgeHolder as? BrowserBridgeHolder)?.view?.showOrderBox(orderInfo) }
    }

    /** Offers the user the page's goods item ("item_id", the name the order's request sends) on the order sheet. */
    @JavascriptInterface
    fun VKWebAppShowGoodsOrderBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_GOODS_ORDER_BOX, params)) return
        val itemId = JSONObject(params.orEmpty().ifEmpty { "{}" }).optString("item_id")
        if (itemId.isEmpty()) {
            sendError(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.MISSING_PARAMS, null)
            return
        }
        ThreadUtils.runOnMainThread { (bridgeHolder as? BrowserBridgeHolder)?.view?.showGoodsOrderBox(itemId) }
    }

    /**
     * Offers the user the page's subscription to an "item" ("create") or resumes its "subscription_id"
     * ("resume"); the reply gives the subscription's id. Cancelling waits: its confirmation sheet
     * exists nowhere.
     */
    @JavascriptInterface
    fun VKWebAppShowSubscriptionBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val action = json.optString("action", "create")
        val item = json.optString("item")
        val subscriptionId = json.optInt("subscription_id").takeIf { action == "resume" && it > 0 }
        if (if (action == "resume") subscriptionId == null else action != "create" || item.isEmpty()) {
            sendError(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS, null)
            return
        }
        ThreadUtils.runOnMainThread { (bridgeHolder as? BrowserBridgeHolder)?.view?.showSubscriptionBox(item, subscriptionId) }
    }

    /** Offers the user to add the app to the home screen; a declined offer is reported to the page. */
    @JavascriptInterface
    fun VKWebAppAddToHomeScreen(params: String?) {
        if (!validateBasic(JsApiMethodType.ADD_TO_HOME_SCREEN, params)) return
        eventRequestIds[com.vk.superapp.js.bridge.events.EventNames.AddToHomeScreen] = getCallbackId(params)
        (bridgeHolder as? BrowserBridgeHolder)?.actionController?.showAddToHomeSheetAsync()
    }

    // miniapp-browser: the invite box, friends picked in the friends picker; VkBrowserFragment sends the invites.
    @JavascriptInterface
    fun VKWebAppShowInviteBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_INVITE_BOX, params)) return
        val requestKey = JSONObject(params.orEmpty().ifEmpty { "{}" }).optString("request_key")
        ThreadUtils.runOnMainThread {
            val app = (bridgeHolder as? BrowserBridgeHolder)?.getApplication() ?: return@runOnMainThread
            (bridges.SuperappBridges.getUiRouterBridge() as com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter).openFriendsPicker(app, requestKey)
        }
    }

    /** Offers to send user "uid" the app's request "message" (with its "requestKey"); the reply tells it was sent. */
    @JavascriptInterface
    fun VKWebAppShowRequestBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_REQUEST_BOX, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val uid = json.optLong("uid")
        if (uid <= 0) {
            sendError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.MISSING_PARAMS, null)
            return
        }
        ThreadUtils.runOnMainThread { (bridgeHolder as? BrowserBridgeHolder)?.view?.showRequestBox(uid, json.optString("message"), json.optString("requestKey")) }
    }

    /** Shows the app's leaderboard with the user's "user_result"; the reply comes once the box is closed. */
    @JavascriptInterface
    fun VKWebAppShowLeaderBoardBox(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_LEADER_BOARD_BOX, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        ThreadUtils.runOnMainThread { (bridgeHolder as? BrowserBridgeHolder)?.view?.showLeaderBoardBox(json.optInt("user_result")) }
    }

    /** A client error whose error_data also carries [data] (the invite box's ids not sent). */
    fun sendClientError(method: JsApiMethodType, error: VkAppsErrors.Client, data: Pair<String, Any>) =
        sendError(method, error.toJson().also { it.getJSONObject("error_data").put(data.first, JSONObject.wrap(data.second)) })

    // js-bridges: the community calls and the images preview.
    private val community by lazy { com.vk.superapp.browser.internal.bridges.js.features.JsCommunityBridgeDelegate(this, auth) }

    /** The screen's presenter while a browser screen shows the page. */
    open val presenter: com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter? get() = (bridgeHolder as? BrowserBridgeHolder)?.view?.presenter

    fun reportInternalMethodError(method: JsApiMethodType, error: VkAppsErrors.Client) = sendError(method, error, null)

    fun sendInternalSuccess(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)

    /** The groups the page names ("group_id", or "group_ids" comma-separated); private ones only once the user allows. */
    @JavascriptInterface
    fun VKWebAppGetGroupInfo(params: String?) = community.getGroupInfo(params)

    /** Shows the page's "images" (their links) in the images preview, from "start_index". */
    @JavascriptInterface
    fun VKWebAppShowImages(params: String?) {
        if (!validateBasic(JsApiMethodType.SHOW_IMAGES, params)) return
        val json = JSONObject(params.orEmpty().ifEmpty { "{}" })
        val links = json.optJSONArray("images") ?: JSONArray()
        val images = List(links.length()) { com.vk.superapp.api.dto.app.WebImage(listOf(com.vk.superapp.api.dto.app.WebImageSize(links.getString(it), 0, 0))) }
        ThreadUtils.runOnMainThread(ShowImagesAction(json.optInt("start_index"), images, this))
    }

    // The page's user info, signed hash and silent token go through the client delegate.
    private val client by lazy { com.vk.superapp.browser.internal.bridges.js.features.JsClientDelegate(this, auth) }

    fun checkAccess(method: JsApiMethodType, args: String?): Boolean = validateBasic(method, args)

    // The answers under the names the wallet's delegate (JsVkPayDelegate) and its handlers call.
    val hostContext: Context? get() = context

    fun respondSuccess(method: JsApiMethodType, result: JSONObject) = sendSuccess(method, null, result)

    fun reportFailure(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    fun respondWithError(method: JsApiMethodType, error: JSONObject) = sendError(method, error)

    fun respondWithClientError(method: JsApiMethodType, error: VkAppsErrors.Client) = sendError(method, error, null)

    fun sendEventFailed(method: JsApiMethodType, error: JSONObject) = sendError(method, error)

    /** The users the page names ("user_ids" comma-separated, or "user_id"; the user when none), birth dates as each shows them. */
    @JavascriptInterface
    fun VKWebAppGetUserInfo(params: String?) = client.getUserInfo(params)

    /** The API's sign of the page's "payload" for the app, with its time. */
    @JavascriptInterface
    fun VKWebAppCreateHash(params: String?) = client.createHash(params)

    /** A silent token of the user for the app, for the app's server to sign the user in with. */
    @JavascriptInterface
    fun VKWebAppGetSilentToken(params: String) = client.getSilentToken(params)

    /** What the page's proxy script hands over for the requests it sends through the client (read by the page's ProxyWebViewClient). */
    val proxyRequests = WebProxyRequests.pages

    override fun getListener(): WebAppCallback = proxyRequests

    /** Whether the page's proxy script sends [url]'s requests through the client: those to the kit's domain and its subdomains. */
    @JavascriptInterface
    override fun onWebAppCheckHost(url: String): Boolean {
        val host = android.net.Uri.parse(url).host ?: return false
        val trusted = TrustedDomainsGetter()
        return host == trusted || host.endsWith(".$trusted")
    }

    @JavascriptInterface
    override fun onWebAppProxyDeviceInfo(info: String) = super.onWebAppProxyDeviceInfo(info)

    @JavascriptInterface
    override fun onWebAppProxyAddAwaitRequest(requestId: String) = super.onWebAppProxyAddAwaitRequest(requestId)

    @JavascriptInterface
    override fun onWebAppProxyInterceptAsyncRequest(requestId: String, body: String, contentType: String) =
        super.onWebAppProxyInterceptAsyncRequest(requestId, body, contentType)

    // js-bridges: the post and story boxes. This app makes neither, so a valid call hears
    // UNSUPPORTED_PLATFORM; a call failing the checks before it hears their error.
    private val postBox by lazy { com.vk.superapp.browser.internal.bridges.js.features.PostBoxBridge(bridgeHolder, this) }

    private val storyBox by lazy { com.vk.superapp.browser.internal.bridges.js.features.JsStoryBoxBridgeDelegate(this) }

    @JavascriptInterface
    fun VKWebAppShowNewPostBox(params: String?) = postBox.also { it.listener = bridgeHolder }.VKWebAppShowNewPostBox(params)

    @JavascriptInterface
    fun VKWebAppShowWallPostBox(params: String?) = postBox.also { it.listener = bridgeHolder }.VKWebAppShowWallPostBox(params)

    @JavascriptInterface
    fun VKWebAppShowStoryBox(params: String?) = storyBox.showStoryBox(params)

    /** The wallet's secure token, card and tracker calls; only the wallet's apps may make them (JsVkPayDelegate answers others ACCESS_DENIED). */
    private fun vkPay() = com.vk.superapp.browser.internal.bridges.js.features.JsVkPayDelegate(bridgeHolder, this)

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

    /** Whether the card ("device_tokens") may go into the device's contactless wallet, with the wallet's and device's ids. */
    @JavascriptInterface
    fun VKWebAppCanAddVirtualCard(params: String?) {
        try {
            vkPay().canAddCard(params)
        } catch (e: JSONException) {
            sendError(JsApiMethodType.CAN_ADD_VIRTUAL_CARD_EVENT_NAME, VkAppsErrors.Client.INVALID_PARAMS, null)
        }
    }

    @JavascriptInterface
    fun VKWebAppGetMyTrackerId(params: String?) = vkPay().getTrackerId(params)

    /** Which of the page's "scopes" (comma-separated) the app may use (apps.checkAllowedScopes); the page hears the API's answer. */
    @JavascriptInterface
    fun VKWebAppCheckAllowedScopes(params: String?) {
        val method = JsApiMethodType.CHECK_ALLOWED_SCOPES
        if (!validateBasic(method, params)) return
        val scopes = JSONObject(params.orEmpty().ifEmpty { "{}" }).optString("scopes")
        if (scopes.isEmpty()) return sendError(method, VkAppsErrors.Client.INVALID_PARAMS, null)
        val appId = bridgeHolder?.getAppId() ?: return
        val requestId = getRequestId(method)
        val call = com.vk.superapp.api.contract.DefaultSuperappApi.App().checkAllowedScopes(appId, scopes.split(","))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ sendSuccess(method, requestId, it) }, { sendError(method, it, requestId) })
        bridgeHolder?.getBridgeView()?.getCancellable()?.add(call)
    }

    fun isRequestValid(method: JsApiMethodType, params: String?): Boolean = validateBasic(method, params)

    fun handleError(method: JsApiMethodType, error: Throwable, requestId: String?) = sendError(method, error, requestId)

    /** Whether [method] is turned off for the page; nothing turns one off here. */
    fun isJsApiDisabled(method: JsApiMethodType): Boolean = false

    /** True while a screen shows the page, so its view starts what the page asks for. */
    fun isBridgeAvailable(): Boolean = bridgeHolder?.getBridgeView() != null

    /** Hands the screen's [command] the request with the app's id added, on the main thread. */
    private fun runCommand(method: JsApiMethodType, command: VkUiCommand, params: String?) {
        if (!validateBasic(method, params)) return
        val data = device.withAppId(params).toString()
        ThreadUtils.runOnMainThread { bridgeHolder?.commandProvider()?.getCommand(command)?.handleRequest(data) }
    }
}
