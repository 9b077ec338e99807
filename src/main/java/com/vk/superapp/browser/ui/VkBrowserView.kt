package com.vk.superapp.browser.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.error.ErrorInfo
import app.perf.AppPerfInfo
import bridges.SuperappBridges
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.app.WebLeaderboardData
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import com.vk.superapp.api.internal.requests.app.AppOrder
import com.vk.superapp.api.internal.requests.app.AppRemoveRequest
import com.vk.superapp.api.internal.requests.app.AppSubscriptionResult
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.GetAppScores
import com.vk.superapp.api.internal.requests.app.ResumeSubscriptionRequest
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.BrowserBridgeHolder
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterfaceHolder
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.features.OrderInfoFeatures.OrderInfo
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.cache.AppsCacheInMemoryManager
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.browser.internal.delegates.presenters.AppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet
import com.vk.superapp.browser.internal.ui.menu.action.ActionMenuDialog
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkOrderResultSheetDialog
import com.vk.superapp.browser.internal.ui.sheet.VkRedesignSubscriptionSheetDialog
import com.vk.superapp.browser.internal.ui.shortcats.ActionController
import com.vk.superapp.browser.internal.utils.webview.BrowserWebViewClient
import com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl
import com.vk.superapp.browser.internal.utils.share.SharingController
import com.vk.superapp.browser.internal.utils.webview.WebBridgeChromeClient
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.browser_events.VkAppEventBus
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import com.vk.di.getComponent
import scopes.ScopeHolder
import com.vk.superapp.browser.utils.JsApiMethod
import com.vk.superapp.browser.utils.JsApiRegistry
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.ui.Dismissible
import com.vk.superapp.core.ui.VkAndroidDialog
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.browser.internal.browser.VkWebBrowserErrorAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The page of a mini app on a browser screen: a WebView with a progress view over it until the page
 * is up, and an error view with a retry button when it fails. The page's requests for the camera
 * or microphone go to the user through the screen's listener. The WebView of an app is kept in the
 * kit's page cache while a screen of that app is open and for 15 minutes after the last one closes,
 * so a second screen of the same app shows the same page without loading it again.
 */
class VkBrowserView(
    val fragment: VkBrowserFragment,
    val presenter: VkUiPresenter,
    @JvmField val dataProvider: AppPresenter,
    val callback: Callback
) {

    /** Hears of what goes wrong with the page. */
    interface Callback {
        fun onError(error: Throwable)
    }

    /** What holds the view's dialogs ([BrowserLayoutListener]); its callers name no member of it. */
    interface DialogContainer

    /** The screen a [BrowserSession] serves; its callers name no member of it. */
    interface FragmentHost

    val context: Context get() = fragment.requireContext()

    val browserListener: Callback get() = callback

    /** The screen's listener, as [com.vk.superapp.browser.internal.browser.VkWebBrowserErrorAction] reads it. */
    val host: Callback get() = callback

    /** The cached page's interface when the app's page is cached, else a new one. */
    private val jsInterface: JavascriptInterfaceHolder by lazy { cache.peekEntry(appId)?.js ?: fragment.getBridges().get() }

    /** The bridge to the page; null when the page talks through another interface than the core bridge. */
    val browser: JsVkBrowserCoreBridge
        get() = jsInterface.bridge as JsVkBrowserCoreBridge

    val bridge: JsVkBrowserCoreBridge get() = browser

    val jsBridge: JsVkBrowserCoreBridge get() = browser

    val errorReporter: JsVkBrowserCoreBridge get() = browser

    val browserState: JsVkBrowserCoreBridge get() = browser

    val disposables = CompositeDisposable()

    /** The browser's own event bus (an app's favourite status changed), from the kit's DI graph. */
    val appEventBus = lazy(BrowserEventsProvider(this))

    /** The kit's events for this app's page (granted permissions), while the view is shown. */
    private var events: Disposable? = null

    /** The app's action menu, opened by the menu button over the page. */
    internal val actionMenu by lazy { ActionMenuDialog(this) }

    /** Shares the app's page (the action menu's Share) and tells the page how it went. */
    internal val sharingController by lazy { SharingController(browser, null) }

    /** The app's home-screen shortcut and the suggestions the server makes. */
    val actionController by lazy { ActionController(ActivityProvider(this), presenter, browser) }

    /** Whether the page was asked to start the app instead of a suggestion; no page is asked here. */
    fun requestToStartApp(): Boolean = false

    /**
     * Would ask the user to let the app (of a community when [isCommunity]) send notifications, and
     * [showPersonalDiscount] would show the discount sheet: the notifications dialog isn't built, and the
     * discount sheet shows a banner where a server suggestion gives only a text, so both do nothing.
     */
    fun requestNotificationsPermission(isCommunity: Boolean) = Unit

    fun showPersonalDiscount(text: String) = Unit

    /**
     * A tapped personal-discount banner of the action menu closes the menu and opens its offer, the
     * discount sheet showing the menu's banner.
     */
    fun handleBannerClick(type: com.vk.superapp.api.dto.personal.BannerType?) {
        val banner = actionMenu.banner ?: return
        actionMenu.dismiss()
        val sheet = PersonalDiscountModalBottomSheet()
        sheet.banner = banner
        sheet.listener = DiscountSheetListener(this, DiscountSheetSource.ACTION_MENU)
        sheet.show(fragment.requireActivity().supportFragmentManager, PersonalDiscountModalBottomSheet.TAG)
    }

    /** Where the discount sheet was opened from. */
    enum class DiscountSheetSource { ACTION_MENU }

    /** Payment requests by request code: true once the request is settled, so a late result is not retried. */
    val paymentResults = HashMap<Int, Boolean>()

    /** Run when the screen closes, after the page has been left. */
    val pendingCloseCallbacks = ArrayList<() -> Unit>()

    var rootView: View? = null
        private set

    /** Holds the WebView. */
    var contentView: FrameLayout? = null
        private set

    val containerView: FrameLayout? get() = contentView

    val loadingContainer: FrameLayout? get() = contentView

    var progressView: View? = null
        private set

    val loadingView: View? get() = rootView

    var errorContainer: ViewGroup? = null
        private set

    var webView: WebView? = null
        private set

    var isViewReady = false

    var isPageReady = false

    /** The page's state as its client reads it: the bridge's state. */
    val appBridgeState: BrowserState get() = browser.state

    /** Whether the page's debug console is on (the action menu's debug toggle). */
    val isErudaEnabled: Boolean get() = browser.state.data.isDebugEnabled

    /** The load error the page's client reported, until the next load. */
    var loadError: ErrorInfo? = null

    /** The page's load and error as its client reads them: loading while the progress shows, an error while the error view shows. */
    inner class LoadState {
        val isLoading: Boolean get() = progressView?.visibility == View.VISIBLE

        fun getError(): ErrorInfo? = loadError

        fun isShowing(): Boolean = errorContainer?.visibility == View.VISIBLE
    }

    val isFinishing: Boolean get() = fragment.activity?.isFinishing ?: true

    val currentUrl: String? get() = webView?.url

    private val appId: Long get() = presenter.getAppId()

    private val cache: AppsCacheInMemoryManager get() = SuperappBrowserCore.cache

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.vk_browser_view_miniapp, container, false)
        rootView = root
        contentView = root.findViewById(R.id.vk_browser_content)
        progressView = root.findViewById(R.id.vk_web_progress)
        errorContainer = root.findViewById(R.id.vk_browser_error)
        root.findViewById<View>(R.id.vk_browser_error_retry)?.setOnClickListener(LoadingRetryClickListener(contentView!!, this))
        root.findViewById<View>(R.id.vk_browser_menu)?.let { menu ->
            // A page known only by its address has no app to make a menu for.
            menu.visibility = if (presenter.getApp() != null) View.VISIBLE else View.GONE
            menu.setOnClickListener { actionMenu.show() }
        }

        cache.acquire(appId)
        isPageHeld = true
        val entry = cache.peekEntry(appId)
        // A page parked in the cache by the last release lost its bridge and chrome client: it is set up again.
        val view = entry?.webView?.also(::setUpWebView) ?: createWebView() ?: run {
            // No WebView could be made (none installed, or it failed to load): the screen shows its error.
            root.post(VkWebBrowserErrorAction(this))
            return root
        }
        (view.parent as? ViewGroup)?.removeView(view)
        contentView?.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webView = view
        browser.webView = view
        browser.bridgeHolder = BrowserBridgeHolder(this)
        browser.state.appId = appId
        events = JsApiRegistry.entries.ofType(JsApiMethod::class.java).subscribe(BrowserEventHandler(this), WebLogger::logThrowable)
        isViewReady = true
        browser.state.isUiReady = true

        val url = presenter.getUrl()
        val fromCache = entry?.webView === view && entry.lastLoadedUrl == url
        fragment.appInfo.value = AppPerfInfo(appId, fromCache, null)
        if (fromCache) {
            showContent(true)
        } else {
            load(url)
        }
        return root
    }

    private fun createWebView(): WebView? {
        val view = try {
            WebView(context)
        } catch (e: Exception) {
            WebLogger.logThrowable(e)
            return null
        }
        setUpWebView(view)
        cache.putEntry(appId, AppCache(view, jsInterface))
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(view: WebView) {
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = BrowserWebViewClient(callback as VkBrowserFragment.VkBrowserFragmentListener)
        view.webChromeClient = WebBridgeChromeClient(callback as VkBrowserFragment.VkBrowserFragmentListener, VkWebFileChooserImpl(fragment)).also { it.webView = view }
        view.addJavascriptInterface(jsInterface.bridge, jsInterface.interfaceName)
    }

    private fun load(url: String) {
        showProgress()
        loadError = null
        browser.prepareForPage()
        isPageReady = false
        webView?.loadUrl(url)
        cache.peekEntry(appId)?.lastLoadedUrl = url
    }

    /** Loads the page again from its launch address. */
    fun reload() {
        load(presenter.getUrl())
    }

    /** Drops what is shown and loads the page afresh; [reason] is not used. */
    fun reset(reason: Any?) {
        webView?.stopLoading()
        reload()
    }

    /** Shows the page's content or hides it, as told; the bound updater references call it. */
    val controller = Controller()

    inner class Controller {
        fun update(show: Boolean) = showContent(show)
    }

    fun showContent(show: Boolean) {
        progressView?.visibility = View.GONE
        errorContainer?.visibility = View.GONE
        contentView?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun showProgress() {
        errorContainer?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE
    }

    fun showError() {
        progressView?.visibility = View.GONE
        contentView?.visibility = View.INVISIBLE
        errorContainer?.visibility = View.VISIBLE
    }

    fun goBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    /** Whether this screen holds its app's page in the cache (acquired and not yet released). */
    private var isPageHeld = false

    /**
     * Lets go of the app's page: the cache parks it (its JavaScript goes off 3 s later unless a screen
     * takes it again). A closing screen calls it while the page is still attached, as the delayed
     * switch-off is posted through the WebView; else the view's teardown does.
     */
    fun releasePage() {
        if (!isPageHeld) return
        isPageHeld = false
        cache.release(appId)
    }

    fun destroyView() {
        events?.dispose()
        browser.bridgeHolder = null
        releasePage()
        webView?.let { contentView?.removeView(it) }
        webView = null
        rootView = null
        contentView = null
        progressView = null
        errorContainer = null
        isViewReady = false
        browser.state.isUiReady = false
    }

    /** Lets the app send notifications; the page hears result true. */
    fun allowNotifications() {
        val call = SuperappBridges.getApiBridge().app.allowNotifications(appId)
            .subscribe(
                { browser.sendSuccess(JsApiMethodType.ALLOW_NOTIFICATIONS, JSONObject().put("result", true)) },
                { browser.sendThrowable(JsApiMethodType.ALLOW_NOTIFICATIONS, it, null) }
            )
        disposables.add(call)
    }

    /**
     * Removes the app from the user's apps (apps.remove, `app_id`; the action menu's "Remove app"):
     * once removed, [CloseFragment] says so and closes the screen; a failure is only logged.
     */
    fun removeApp() {
        val request = AppRemoveRequest("apps.remove")
        request.params["app_id"] = appId.toString()
        disposables.add(
            request.toObservable(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloseFragment(this)::invoke, ErrorLogger::invoke)
        )
    }

    fun destroy() {
        pendingCloseCallbacks.forEach { it() }
        pendingCloseCallbacks.clear()
        disposables.dispose()
    }

    /**
     * The page's order of an item: the order is made and asked after until the server has it
     * loaded, then the user confirms it on a sheet (or a retry is offered).
     */
    fun showOrderBox(orderInfo: OrderInfo) {
        val app = presenter.getApp() ?: WebApiApplication(appId)
        // VkAndroidDialog's hideImmediately shows it, as the retry shows it again.
        val progressDialog = VkAndroidDialog(context).also { it.hideImmediately() }
        retryOrderInfo(progressDialog, app, orderInfo)
    }

    fun retryOrderInfo(progressDialog: Dismissible, application: WebApiApplication, orderInfo: OrderInfo) {
        val method = ObservablePingableOrderMethod<WebOrderState>(OrderInfoMapper(application, orderInfo))
        disposables.add(
            untilAvailable(method).map(WebOrderInfoReference.WEB_ORDER_INFO)
                .subscribe(OrderInfoCallback(progressDialog, this, application, orderInfo), OrderInfoErrorCallback(progressDialog, this))
        )
    }

    /** Asks [method] again while its item is unavailable and it may ask more; then hands on the last item. */
    private fun <T : Pingable> untilAvailable(method: OrderMethod<T>): Single<T> =
        Single.defer { method.delaySingle() }
            .retry { e -> e is IllegalStateException && method.isReady }
            .onErrorResumeNext { e -> if (e is IllegalStateException) Single.fromCallable { method.pingable } else Single.error(e) }

    /** The goods order whose payment page was opened last ([OrderLinkCallback]). */
    var orderId: Int? = null

    /**
     * The page's goods order box: the user confirms buying [itemId] on the order sheet
     * ([GoodsOrderConfirmListener]); the order is made (goodsOrders.createOrder) and its payment page
     * opens. A closed sheet is USER_DENIED. The payment's outcome (PaymentResultCallback) waits.
     */
    fun showGoodsOrderBox(itemId: String) {
        val app = presenter.getApp() ?: WebApiApplication(appId)
        val info = context.getString(R.string.vk_app_goods_order_info, app.title)
        VkOrderConfirmSheetDialog(context, GoodsOrderConfirmListener(this, app, itemId))
            .show(VkOrderConfirmSheetDialog.ConfirmModel(info, "", null, null))
    }

    /** Confirms the order with the user's auto-buy choice and tells the page and the user how it went. */
    fun setAutoBuyStatus(status: AutoBuyStatus, appId: Long, orderId: Int, confirmHash: String) {
        disposables.add(
            SuperappBridges.apiBridge.app.confirmOrder(appId, orderId, confirmHash, status).subscribe({ result ->
                val done = result == ConfirmResult.OK
                if (done) {
                    bridge.sendSuccess(JsApiMethodType.SHOW_ORDER_BOX, JSONObject().put("success", true).put("order_id", orderId))
                } else {
                    bridge.sendError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
                VkOrderResultSheetDialog(context)
                    .show(null, if (done) VkOrderResultSheetDialog.Mode.POSITIVE else VkOrderResultSheetDialog.Mode.NEGATIVE)
            }, { e -> errorReporter.reportError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.create(e)) })
        )
    }

    /**
     * The page's request box: user [uid] is looked up (users.get) and asked about on the router's
     * request dialog, whose callback sends the request and answers the page.
     */
    fun showRequestBox(uid: Long, message: String, requestKey: String) {
        val app = presenter.getApp() ?: WebApiApplication(appId)
        disposables.add(
            SuperappBridges.apiBridge.users.getUserProfiles(listOf(com.vk.dto.common.id.UserId(uid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ users ->
                    val recipient = (users as List<*>).firstOrNull() as? profile.AppProfile
                    if (recipient == null) {
                        bridge.sendError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.INVALID_PARAMS)
                    } else {
                        (SuperappBridges.getUiRouterBridge() as com.vk.superapp.browser.ui.router.StackSuperrappUiRouter<*>)
                            .showRequestDialog(recipient, message, ShowRequestDialogCallback(this, app, recipient, message, requestKey))
                    }
                }, { e -> bridge.sendError(JsApiMethodType.SHOW_REQUEST_BOX, e, null) })
        )
    }

    /**
     * The page's leaderboard box: the app's scores (apps.getScores, `app_id`) are
     * shown with the user's [userResult] on the router's leaderboard dialog; once it is closed the
     * page hears success ([LeaderBoardShowAction]).
     */
    fun showLeaderBoardBox(userResult: Int) {
        val app = presenter.getApp() ?: WebApiApplication(appId)
        val request = GetAppScores("apps.getScores")
        request.params["app_id"] = appId.toString()
        disposables.add(
            request.toObservable(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ scores ->
                    @Suppress("UNCHECKED_CAST")
                    val data = WebLeaderboardData(app, ArrayList(scores as List<WebGameLeaderboard>), userResult)
                    (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showLeaderboard(data, LeaderBoardShowAction(this))
                }, { e -> bridge.sendError(JsApiMethodType.SHOW_LEADER_BOARD_BOX, e, null) })
        )
    }

    /** The subscription order the user put off (SubscriptionDeferHandler), with the page's method it answers. */
    var hasPendingOrder = false
    internal var pendingOrder: WebSerializedOrderItem? = null
    var pendingMethod: JsApiMethodType? = null

    /**
     * The page's subscription box: the subscription of [item] is made (or [subscriptionId] resumed)
     * and asked after until the server has it loaded; the user confirms it on a sheet, and the page
     * hears the subscription's id.
     */
    fun showSubscriptionBox(item: String, subscriptionId: Int?) {
        val app = presenter.getApp() ?: WebApiApplication(appId)
        val progressDialog = Ref.ObjectRef<Dismissible?>()
        val factory: (Int?) -> Observable<SubscriptionState> = if (subscriptionId != null) ResumeSubscriptionAction(app, subscriptionId)
            else { orderId -> SuperappBridges.apiBridge.app.createSubscription(app.id, item, orderId).map(::SubscriptionState) }
        val method = JsApiMethodType.SHOW_SUBSCRIPTION_BOX
        disposables.add(
            untilAvailable(ObservablePingableOrderMethod<SubscriptionState>(factory))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe { state ->
                    progressDialog.element?.dismiss()
                    val order = (state.createSubscriptionResult as? AppOrder.LoadedOrder)?.order
                    if (order == null) Maybe.error(IllegalStateException("The subscription was not loaded"))
                    else Maybe.create<Unit> { emitter ->
                        val sheet = VkRedesignSubscriptionSheetDialog()
                        sheet.subscriptionInfo = order
                        sheet.webApp = app
                        sheet.onConfirm = EmitUnitAction(emitter)
                        sheet.onDismiss = SubscriptionDeniedHandler(this, emitter)
                        sheet.onPaymentSettings = SubscriptionDeferHandler(this, order, method)
                        sheet.show(fragment.requireActivity().supportFragmentManager, "subscription")
                    }.observeOn(Schedulers.io()).map { ConfirmSubscriptionRequest(app).invoke(order) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DialogShowHandler(this, progressDialog)::invoke)
                .subscribe({ result ->
                    if (result is AppSubscriptionResult.Success) {
                        bridge.sendSuccess(method, JSONObject().put("success", true).put("subscription_id", result.subscriptionId))
                    } else {
                        bridge.sendError(method, VkAppsErrors.Client.UNKNOWN_ERROR)
                    }
                }, { e ->
                    progressDialog.element?.dismiss()
                    bridge.sendError(method, e, null)
                })
        )
    }

    companion object
}

internal class ResumeSubscriptionAction(
    private val application: WebApiApplication,
    private val subscriptionId: Int
) : (Int?) -> Observable<SubscriptionState> {
    /**
     * Emits the server's reply to orders.resumeSubscription wrapped in SubscriptionState;
     * subscription_id and app_id are always sent.
     */
    override fun invoke(orderId: Int?): Observable<SubscriptionState> {
        val appId = application.id
        val request = ResumeSubscriptionRequest("orders.resumeSubscription")
        val params = request.params
        // the order id is only sent when it is known
        if (orderId != null) {
            params["order_id"] = orderId.toString()
        }
        params["subscription_id"] = subscriptionId.toString()
        params["app_id"] = appId.toString()
        return request.toObservable(null).map(::SubscriptionState)
    }
}

internal class CloseFragment(
    private val view: VkBrowserView
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Queued rather than sent now, so the browser hears of the close only when
            // pendingCloseCallbacks is drained.
            view.pendingCloseCallbacks.add { view.browser.notifyClosed(true) }

            // The toast text differs for games and other apps.
            val message = view.context.getString(if (view.presenter.isGame()) R.string.vk_apps_game_closed else R.string.vk_apps_app_closed)
            (SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>).showToast(message)
            if (view.presenter.isGame()) {
                // Only games hide their content before the delayed close.
                view.showContent(false)
            }

            // closeApp runs 50 ms later on the current thread's looper, after the toast is
            // requested; a false result does nothing at all.
            Handler().postDelayed({ (view.callback as VkBrowserFragment.Callback).closeApp() }, 50L)
        }
    }

}

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        WebLogger.d(error)
    }
}

internal class BrowserEventsProvider(
    private val view: VkBrowserView
) : () -> VkAppEventBus {
    override fun invoke(): VkAppEventBus {
        val component: BrowserEventsComponent =
            getComponent(ScopeHolder.wrap(view.fragment), BrowserEventsComponent::class)
        return component.vkAppEventBus
    }
}
