package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import browser.statusbar.FragmentStatusBarController
import browser.statusbar.StatusBarController
import app.error.ErrorInfo
import app.perf.AppPerfInfo
import app.perf.AppStartInfo
import kotlinx.coroutines.flow.MutableStateFlow
import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.R
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.js.BrowserBridgeHolder
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.auth.verification.otp.method_selector.base.ActivityCallbackFunction
import com.vk.superapp.base.js.bridge.data.BridgeEvent
import com.vk.superapp.browser.internal.bridges.JsBridgeSupplier
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterfaceHolder
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import com.vk.superapp.browser.internal.delegates.presenters.ApiAppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.AppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.LocalAppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.webview.WebBridgeChromeClient
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import launch.LaunchParams
import org.json.JSONObject
import com.vk.dto.common.id.UserId
import presenter.VkBrowserPresenter

/**
 * A mini app or web page in a WebView. Opened by [newInstance] for a catalogue app (its launch
 * data an [ApiAppPresenter]), or with "key_url" and "key_application_id" arguments for a page known
 * by its address (a [LocalAppPresenter]). Subclasses
 * choose the presenter ([createPresenter]), who decides on the links the page opens
 * ([createBrowserClient]) and the JS interface the page talks to ([getBridges]).
 */
open class VkBrowserFragment : Fragment() {

    lateinit var presenter: VkUiPresenter
        private set

    var browserView: VkBrowserView? = null
        private set

    /** The view that shows the page; the same object as [browserView]. */
    val browserDelegate: VkBrowserView get() = requireBrowserView()

    /** The page talks to the client through the core bridge, so client events reach it. */
    protected open val usingVkUi: Boolean get() = browserView?.browser != null

    val argumentsApp: WebApiApplication?
        get() = arguments?.getParcelable(KEY_APP)

    val argumentsUrl: String?
        get() = arguments?.getString(KEY_URL)

    private val browserClient by lazy { createBrowserClient() }

    /** The window's status and navigation bars as the page sets them; set again when the screen comes back. */
    val statusBarController: StatusBarController by lazy {
        FragmentStatusBarController(this).apply { setListener(VkBrowserConfigListener(requireBrowserView())) }
    }

    open fun createPresenter(dataProvider: AppPresenter): VkUiPresenter = VkBrowserPresenter(this, dataProvider)

    open fun createBrowserClient(): VkBrowserFragmentListener = VkBrowserFragmentListener(this)

    open fun getBridges(): JsBridgeSupplier = JsBridgeSupplier { JavascriptInterfaceHolder(bridge = createJsBridge()) }

    /** The bridge the page talks to; a subclass may hand its own (a core bridge). */
    open fun createJsBridge(): JsVkBrowserBridge = JsVkBrowserCoreBridge()

    /** The presenter the page's bridge works for. */
    fun getBridgeHost(): VkUiPresenter = presenter

    /** What the screen does when its page closes it (VKWebAppClose) or reports through the bridge; made once. */
    val closeDataHandler: (BridgeEvent) -> Unit by lazy { createCloseDataHandler() }

    /** By default the page's close closes the screen ([close], run by [BrowserCloseAction]). */
    open fun createCloseDataHandler(): (BridgeEvent) -> Unit {
        val close = BrowserCloseAction(this)
        return { close() }
    }

    /** Closes the screen: the activity when the fragment is its only content, else the fragment. */
    fun close() = browserClient.closeApp()

    /** The host activity's own close ([VkBrowserActivity] finishes); the plain screen closes through [createCloseDataHandler]. */
    open fun setCloseCallback(callback: ActivityCallbackFunction) {}

    /** Runs before the screen closes at its page's request. */
    open fun onBeforeClose() {}

    fun requirePresenter(): VkUiPresenter = presenter

    fun requireBrowserView(): VkBrowserView = checkNotNull(browserView) { "Browser view of $this is not created" }

    fun requireBrowser(): JsVkBrowserCoreBridge = requireBrowserView().browser

    /** The page load's timings, stamped by the page's client. */
    val perfState = AppStartInfo()

    /** The app's start: whether its page came from the kit's page cache; given when the view is made. */
    val appInfo = MutableStateFlow(AppPerfInfo(0, false, null))

    /** Whether the page that finished is the app's launched address; the bridge then keeps it as its url. */
    val notifyOnLoad: Boolean get() = browserView?.currentUrl == presenter.getUrl()

    fun getLoadingState() = requireBrowserView().LoadState()

    fun getErrorController() = requireBrowserView().LoadState()

    fun showContent() {
        browserView?.showContent(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        val app = argumentsApp
        val id = app?.id ?: args.getLong(KEY_APPLICATION_ID)
        val url = argumentsUrl ?: app?.webViewUrl.orEmpty()
        val dataProvider = if (app != null) {
            ApiAppPresenter().apply { data = LaunchParams.WebLaunchParams(app, MiniAppEntryPoint.UNKNOWN, null, args.getString(KEY_REF)) }
        } else {
            LocalAppPresenter(LaunchParams.DraftLaunchParams(id, url, null, false, false))
        }
        presenter = createPresenter(dataProvider)
        browserView = VkBrowserView(this, presenter, presenter.dataProvider, browserClient)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireBrowserView().createView(inflater, container)

    override fun onResume() {
        super.onResume()
        statusBarController.applyPendingConfig()
    }

    override fun onStop() {
        super.onStop()
        // A screen that is closing lets go of its page before its view is taken off the window.
        if (isRemoving || activity?.isFinishing == true) browserView?.releasePage()
    }

    override fun onDestroyView() {
        browserView?.destroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        browserView?.destroy()
        super.onDestroy()
    }

    /**
     * The wallet's pay form answered ([StackSuperrappUiRouter.openVkPay]): its payload is the page's
     * pay form result; a failed form fails it, and a form left without an answer is denied.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (browserView?.browser?.bridgeHolder as? BrowserBridgeHolder)?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_INVITE_FRIENDS) return sendInvites(resultCode, data)
        if (requestCode == REQUEST_ADD_TO_COMMUNITY) return addToCommunity(resultCode, data)
        if (requestCode == VkWebFileChooserImpl.REQUEST_CODE) {
            (browserView?.webView?.webChromeClient as? WebBridgeChromeClient)?.handleFileChooserResult(resultCode == Activity.RESULT_OK, data)
            return
        }
        if (requestCode == VkWebFileChooserImpl.CAMERA_REQUEST_CODE) {
            (browserView?.webView?.webChromeClient as? WebBridgeChromeClient)?.handleCameraResult(resultCode == Activity.RESULT_OK)
            return
        }
        if (requestCode != StackSuperrappUiRouter.REQUEST_VK_PAY) return
        val bridge = browserView?.browser ?: return
        val status = data?.getStringExtra(JsVkPayBridge.KEY_STATUS).takeIf { resultCode == Activity.RESULT_OK }
        when (status) {
            "success" -> bridge.sendSuccess(JsApiMethodType.OPEN_PAY_FORM, JSONObject(data?.getStringExtra(JsVkPayBridge.KEY_PAYLOAD) ?: "{}"))
            "failed" -> bridge.sendError(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.UNKNOWN_ERROR, null)
            else -> bridge.sendError(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.USER_DENIED, null)
        }
    }

    /**
     * The friends picker of the page's invite box answered (BaseBrowserSuperrappUiRouter.openFriendsPicker):
     * the picked friends get the app's request (execute.appsSendRequests) and the page hears the
     * result; a picker left with none picked is denied.
     */
    private fun sendInvites(resultCode: Int, data: Intent?) {
        val bridge = browserView?.browser ?: return
        val ids = data?.getLongArrayExtra("user_ids")?.takeIf { resultCode == Activity.RESULT_OK && it.isNotEmpty() }
            ?: return bridge.sendClientError(JsApiMethodType.SHOW_INVITE_BOX, VkAppsErrors.Client.USER_DENIED)
        browserView?.disposables?.add(bridges.SuperappBridges.apiBridge.app.sendRequests(presenter.getAppId(), data.getStringExtra("request_key").orEmpty(), ids.map { UserId(it) })
            .subscribe(InviteSuccess(bridge), InviteError(ids.toList(), bridge)))
    }

    /**
     * The community picker of the page's VKWebAppAddToCommunity answered (BaseBrowserSuperrappUiRouter.openCommunityPicker):
     * the app is added to the picked group (apps.addToGroup) and the page hears the result; a picker left
     * without a group is refused.
     */
    private fun addToCommunity(resultCode: Int, data: Intent?) {
        val bridge = browserView?.browser ?: return
        val event = com.vk.superapp.js.bridge.events.EventNames.AddToCommunity
        val groupId = data?.getLongExtra("group_id", 0)?.takeIf { resultCode == Activity.RESULT_OK && it != 0L }
            ?: return bridge.sendEventFailed(event, app.bridge.messages.AddToCommunityFailedError(com.vk.superapp.browser.internal.bridges.BridgeHelper.callbackNoPermission(event, bridge, null)))
        browserView?.disposables?.add(com.vk.superapp.api.contract.DefaultSuperappApi.App().addToGroup(presenter.getAppId(), groupId, data.getBooleanExtra("send_push", false))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AddToCommunitySuccess(bridge, requireContext(), groupId), AddToCommunityError(bridge, requireContext())))
    }

    /** Goes back in the page's history; false when it has none. */
    open fun onBackPressed(): Boolean = browserView?.goBack() == true

    /** Closes the screen: the activity when the fragment is its only content, else the fragment. */
    interface Callback {
        fun closeApp()
    }

    interface BrowserViewCallback {
        val fragment: VkBrowserFragment
    }

    /**
     * Hears from the page: links it opens ([handleUrl], true when the client opens the link
     * itself), load errors and the close request.
     */
    open class VkBrowserFragmentListener(override val fragment: VkBrowserFragment) :
        VkBrowserView.Callback, Callback, BrowserViewCallback {

        open fun handleUrl(url: String): Boolean = false

        fun shouldOverride(url: String): Boolean = handleUrl(url)

        override fun onError(error: Throwable) {
            WebLogger.logThrowable(error)
            fragment.browserView?.showError()
        }

        fun onError(error: ErrorInfo) {
            fragment.browserView?.loadError = error
            WebLogger.logError("page error ${error.code}: ${error.info}")
            fragment.browserView?.showError()
        }

        /** Asks the user for the Android [permissions] a page's request needs. */
        fun requestPermissions(permissions: List<String>, onGranted: () -> Unit, onDenied: (List<String>) -> Unit) {
            PermissionHelper.requestPermissions(
                fragment.requireActivity(),
                permissions.toTypedArray(),
                R.string.vk_browser_miniapp_permission_title,
                R.string.vk_browser_miniapp_permission_rationale,
                { PermissionsGrantedCallback(this, permissions)(); onGranted() },
                onDenied
            )
        }

        fun hideProgress() {
            fragment.browserView?.showContent(true)
        }

        override fun closeApp() {
            val activity = fragment.activity ?: return
            // Only screens in a container count: a sheet, a dialog or the permission helper shown over this screen does not.
            if (activity.supportFragmentManager.fragments.count { it.id != 0 } > 1 || fragment.parentFragment != null) {
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            } else {
                activity.finish()
            }
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_APPLICATION_ID = "key_application_id"
        const val KEY_APP = "app"
        const val KEY_REF = "key_ref"
        const val KEY_SOURCE_URL = "key_source_url"

        /** The code the invite box's friends picker answers with (the router's openFriendsPicker). */
        const val REQUEST_INVITE_FRIENDS = 115

        /** The code the community picker of the page's VKWebAppAddToCommunity answers with (the router's openCommunityPicker). */
        const val REQUEST_ADD_TO_COMMUNITY = 116

        @JvmStatic
        @JvmOverloads
        fun newInstance(app: WebApiApplication, link: String? = null, ref: String? = null, sourceUrl: String? = null): VkBrowserFragment =
            VkBrowserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_APP, app)
                    putLong(KEY_APPLICATION_ID, app.id)
                    putString(KEY_URL, link ?: app.webViewUrl)
                    putString(KEY_REF, ref)
                    putString(KEY_SOURCE_URL, sourceUrl)
                }
            }
    }
}
