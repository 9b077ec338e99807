/*
 * Runs VkBrowserActivity and related screens against a stub API server and a temporary HTML page.
 * It covers the page cache lifecycle, queued bridge replies, file and camera choosing, load
 * errors, store links, popup sheets, camera permissions, a missing WebView, and closing a page
 * while its action menu shows. Most tests first call appFromApi, which stubs apps.getList with an
 * app whose webview_url is the temporary page, points the static API bridge at that server and
 * returns the parsed app. The activity is then built for that app, and its WebView is taken from
 * the browser fragment. The server is closed and the page file deleted after each test.
 */
package com.vk.superapp.browser.ui

import android.app.Application
import app.nav.UrlFragment
import android.view.View
import android.webkit.WebView
import android.webkit.WebChromeClient
import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.internal.requests.app.AppsListRequest
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bridges.SuperappBridges
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import org.robolectric.shadows.ShadowLooper
import android.content.pm.PackageManager
import com.vk.permission.PermissionFragment
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import android.content.Context
import android.util.AndroidRuntimeException
import stubs.social.SocialApiServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkBrowserActivityTest {
    /**
     * Stub API server; appFromApi and the kit API both point at its url.
     */
    private val server = SocialApiServer()
    /**
     * A small HTML file per test instance, loaded by file URI so that no network is needed; stop
     * deletes it.
     */
    private val page = File.createTempFile("miniapp", ".html").apply { writeText("<html><body>app</body></html>") }
    private val pageUrl = page.toURI().toString()

    @After
    fun stop() {
        server.close()
        page.delete()
    }

    /**
     * Returns the app as the real request parses it from the stubbed list. The API bridge is set
     * before returning so that the opened page's client can use it.
     */
    private fun appFromApi(id: Long) = run {
        server.answer("apps.getList", """{"items":[{"app":{"id":$id,"title":"Cards","webview_url":"$pageUrl"}}]}""")
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        // the page's client asks the API for the app's suggestion once its page is up
        SuperappBridges.apiBridge = object : AuthResultCallbacks() { override val app = AppApi { manager } }
        // single() requires the stubbed list to hold exactly one app.
        AppsListRequest("apps.getList").execute(manager).apps.single()
    }

    /**
     * The cast fails unless the activity's container holds a VkBrowserFragment.
     */
    private fun webViewOf(activity: VkBrowserActivity): WebView {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment
        return fragment.requireBrowserView().webView!!
    }

    @Test
    fun appOpensItsPageKeptInTheCacheAndReloads() {
        val app = appFromApi(7000051)
        val context = RuntimeEnvironment.getApplication()
        // setup() drives the activity through create, start and resume, so the page is already
        // loading.
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java, VkBrowserActivity.createIntent(context, app, null)).setup()
        val webView = webViewOf(controller.get())
        val shadow = shadowOf(webView)
        assertEquals(pageUrl, shadow.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadow.getJavascriptInterface("AndroidBridge") is JsVkBrowserCoreBridge)
        // Opening the app registers its WebView in the shared cache under the app id.
        assertSame(webView, SuperappBrowserCore.cache.peekEntry(7000051)?.webView)

        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment
        // a catalogue app launches with its API launch data: the app's page on the social site
        assertEquals("https://vk.com/app7000051" to "Cards", fragment.presenter.dataProvider.url to fragment.presenter.requireApp().title)
        // a launch fragment is kept after the app's address, as its hash
        fragment.presenter.dataProvider.setLaunchParams(UrlFragment("promo"))
        assertEquals("https://vk.com/app7000051#promo", fragment.presenter.dataProvider.url)
        val view = fragment.requireBrowserView()
        // Forces the error state first; the retry must then show progress, hide content and error,
        // and load the page again.
        view.showError()
        view.rootView!!.findViewById<View>(R.id.vk_browser_error_retry)!!.performClick()
        assertEquals(View.VISIBLE, view.progressView!!.visibility)
        assertEquals(View.INVISIBLE, view.contentView!!.visibility)
        assertEquals(View.GONE, view.errorContainer!!.visibility)
        assertEquals(pageUrl, shadow.lastLoadedUrl)

        controller.get().finish()
        // Drives the rest of the lifecycle through to destroy.
        controller.pause().stop().destroy()
        // the closed screen's page stays parked in the cache; its JavaScript goes off after 3 s
        assertSame(webView, SuperappBrowserCore.cache.peekEntry(7000051)?.webView)
        // Advancing the main looper clock by 3 s runs the delayed switch-off.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(webView.settings.javaScriptEnabled)

        // a second screen of the app shows the same page without loading it again, its bridge and JavaScript back
        val again = Robolectric.buildActivity(VkBrowserActivity::class.java, VkBrowserActivity.createIntent(context, app, null)).setup()
        // The same instance shows that the cached page was reused rather than created anew.
        assertSame(webView, webViewOf(again.get()))
        val againView = (again.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView()
        // No new load starts, so progress stays hidden.
        assertEquals(View.GONE, againView.progressView!!.visibility)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadow.webChromeClient != null)
        // The bridge is bound to the same WebView again.
        assertSame(webView, (shadow.getJavascriptInterface("AndroidBridge") as JsVkBrowserCoreBridge).webView)
        // the first screen's 15-minute removal is cancelled while the second one shows the page
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES)
        assertSame(webView, SuperappBrowserCore.cache.peekEntry(7000051)?.webView)

        // 15 minutes after its last screen closed, the page leaves the cache and is torn down
        again.get().finish()
        again.pause().stop().destroy()
        // After the last screen closes, 15 minutes of looper time expire the entry.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES)
        assertNull(SuperappBrowserCore.cache.peekEntry(7000051))
        // Teardown of the page clears the WebView's cache.
        assertTrue(shadow.wasClearCacheCalled())
    }

    @Test
    fun repliesWaitForThePageAndGoOutAsBridgeEvents() {
        val app = appFromApi(52)
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java, VkBrowserActivity.createIntent(context, app, null)).setup()
        val webView = webViewOf(controller.get())
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as JsVkBrowserCoreBridge
        // An error sent before the page has finished loading is held back, so nothing has been
        // evaluated in the WebView yet.
        bridge.sendError(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED)
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        // the page's client hears the page finish: the bridge is told the page is ready, and the page shows
        val view = (controller.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView()
        // Runs the client's successful-load callbacks, as a real load would.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        view.reload()
        ShadowLooper.idleMainLooper()
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The evaluated script dispatches an event; its detail object is cut out between the
        // {"detail": prefix and the closing }));.
        val detail = JSONObject(script.substringAfter("{\"detail\": ").substringBeforeLast("}));"))
        // The failed method's event name gets a Failed suffix, so ShowOrderBox gives
        // VKWebAppShowOrderBoxFailed.
        assertEquals("VKWebAppShowOrderBoxFailed", detail.getString("type"))
        // The USER_DENIED client error is sent as error_code 4.
        assertEquals(4, detail.getJSONObject("data").getJSONObject("error_data").getInt("error_code"))
        assertEquals(View.GONE to View.VISIBLE, view.progressView!!.visibility to view.contentView!!.visibility)
        // The bridge's state records the page that was loaded.
        assertEquals(pageUrl, view.bridge.state.url)
    }

    @Test
    fun pageFileInputGetsTheFilesPickedOnTheDevice() {
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), appFromApi(58), null)).setup()
        val webView = webViewOf(controller.get())
        val chrome = shadowOf(webView).webChromeClient
        // Progress at 100 must hide the activity's web progress bar.
        chrome.onProgressChanged(webView, 100)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.vk_web_progress)!!.visibility)
        var files: Array<Uri>? = null
        // Minimal chooser params: open a file, images only, no capture.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent = Intent()
        }
        // Returning true tells the WebView that the chooser took the callback, which is later
        // called with the picked URIs.
        assertTrue(chrome.onShowFileChooser(webView, { files = it }, params))
        // The picker is started for a result with a GET_CONTENT intent whose type comes from the
        // accept list.
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.intent.action to picker.intent.type)
        // A result with one data URI must reach the page's callback as a one-element array.
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals(listOf(Uri.parse("content://media/1")), files?.toList())

        // An input that asks for a capture offers the camera or a file; the camera's photo goes to the page.
        SuperappBridges.uiRouterBridge = object : StackSuperrappUiRouter<Fragment>() {
            override fun getCurrentFragment(): Fragment? = null
        }
        // Grants the camera permission and registers a capture activity, so the photo option can
        // resolve and start.
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(controller.get().packageManager).addResolveInfoForIntent(
            Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } }
        )
        val capture = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent = Intent()
        }
        files = null
        // Capture-enabled params first show a bottom sheet rather than starting an activity;
        // idling lets the sheet show.
        assertTrue(chrome.onShowFileChooser(webView, { files = it }, capture))
        ShadowLooper.idleMainLooper()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(VkWebFileChooserImpl.SHEET_TAG) as com.vk.core.ui.bottomsheet.ModalBottomSheet
        // The sheet's rows are in a RecyclerView, found by walking the dialog's view tree.
        val list = sheet.dialog!!.window!!.decorView.findRecycler()!!
        // Measures and lays the list out at 1000×1000 px so that its rows are created as child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Take a photo", "Choose a file"), rows.map { it.requireViewById<android.widget.TextView>(R.id.textItem).text.toString() })
        // The first row, the photo option, starts the camera.
        rows[0].performClick()
        // A second of looper time lets the work that follows the tap run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION")
        val photo = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("games.my.cloud.vk.superappkit.provider", photo.authority)
        assertFalse(sheet.dialog?.isShowing == true)
        // A camera result carries no data intent, so the chooser has to fall back to the output
        // URI it supplied.
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(photo), files?.toList())
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * match among its children in order, or null if there is none.
     */
    private fun View.findRecycler(): androidx.recyclerview.widget.RecyclerView? = this as? androidx.recyclerview.widget.RecyclerView
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findRecycler() } }

    @Test
    fun aPageThatFailsToLoadKeepsItsErrorView() {
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), appFromApi(57), null)).setup()
        val webView = webViewOf(controller.get())
        val client = shadowOf(webView).webViewClient
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", pageUrl)
        client.onPageFinished(webView, pageUrl)
        val view = (controller.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView()
        assertEquals(View.VISIBLE to View.INVISIBLE, view.errorContainer!!.visibility to view.contentView!!.visibility)
    }

    @Test
    fun storeLinkOfAnInstalledAppOpensThatApp() {
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), appFromApi(60), null)).setup()
        val webView = webViewOf(controller.get())
        // Registers a launcher activity for the package named in the store link's id parameter.
        shadowOf(controller.get().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.notes"; name = "com.example.notes.Main" } }
        )
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://play.google.com/store/apps/details?id=com.example.notes"))
        // The activity started is that package's launcher entry, found through the link's id query
        // parameter.
        assertEquals("com.example.notes.Main", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun bottomSheetOpensTheViewUrlAsAPopup() {
        val app = appFromApi(53)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The router's current fragment is the host's newest fragment, and openVkPay does nothing.
        SuperappBridges.uiRouterBridge = object : StackSuperrappUiRouter<Fragment>() {
            override fun getCurrentFragment(): Fragment? = host.supportFragmentManager.fragments.lastOrNull()
            override fun openVkPay(aid: String?, action: String?, params: String) = Unit
        }
        VkUiBrowserBottomFragment.Builder(app, viewUrl = pageUrl).build().show(host.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as VkUiBrowserBottomFragment
        val browser = sheet.getFragment() as VkBrowserFragment
        // The popup sheet appends ui_window_type=popup as a query; the page URL has no query of
        // its own, so a ? comes before it.
        assertEquals("$pageUrl?ui_window_type=popup", shadowOf(browser.requireBrowserView().webView).lastLoadedUrl)
        // The app object passed to the builder is changed to the same URL.
        assertEquals("$pageUrl?ui_window_type=popup", app.webViewUrl)
    }

    @Test
    fun pageGetsTheCameraItsAppAlreadyMayUse() {
        val app = appFromApi(54)
        // The permission is granted before the screen opens, so the request can be answered at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), app, null)).setup()
        val granted = ArrayList<String>()
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(pageUrl)
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            // Records the resources granted; deny does nothing, so a denial would leave the list
            // empty.
            override fun grant(resources: Array<out String>) { granted += resources }
            override fun deny() = Unit
        }
        shadowOf(webViewOf(controller.get())).webChromeClient.onPermissionRequest(request)
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    @Test
    fun pageHearsOfTheCameraTheUserGrants() {
        val page = BridgePage(55, pageUrl)
        val granted = ArrayList<String>()
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(pageUrl)
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>) { granted += resources }
            override fun deny() = Unit
        }
        // The permission is not held yet, so the request waits while the runtime permission is
        // asked through a PermissionFragment.
        shadowOf(page.webView).webChromeClient.onPermissionRequest(request)
        val camera = arrayOf(Manifest.permission.CAMERA)
        // Granting in the shadow makes later permission checks agree with the result reported
        // below.
        shadowOf(page.activity.application).grantPermissions(*camera)
        // Builds the request code from the permission set: the absolute hash modulo 255, divided
        // by 100, gives 0, 1 or 2, and "13" is appended, so a 1 gives 113.
        val code = ((Math.abs(camera.toHashSet().hashCode()) % 255) / 100).toString() + "13"
        (page.activity.supportFragmentManager.findFragmentByTag("PermissionFragment") as PermissionFragment)
            .onRequestPermissionsResult(code.toInt(), camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The user's grant must reach the page as this event, naming the permission camera, and
        // the pending WebView request must be granted.
        val event = page.awaitEvent("VKWebAppPermissionsChanged")
        assertEquals("""{"permissions":["camera"]}""", event.getJSONObject("data").toString())
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    /** A device without a usable WebView: making one throws. */
    @Implements(WebView::class)
    class NoWebView : ShadowWebView() {
        /**
         * Runs in place of the WebView(Context) constructor, so creating a WebView throws.
         */
        @Implementation
        protected fun __constructor__(context: Context) {
            throw AndroidRuntimeException("No WebView installed")
        }
    }

    @Test
    @Config(shadows = [NoWebView::class])
    fun screenWithoutAWebViewShowsItsError() {
        val controller = Robolectric.buildActivity(VkBrowserActivity::class.java,
            VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), appFromApi(59), null)).setup()
        // Idles so that any error handling that was posted gets to run.
        ShadowLooper.idleMainLooper()
        val view = (controller.get().supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView()
        // No WebView is kept; the error view shows while the content stays hidden.
        assertNull(view.webView)
        assertEquals(View.VISIBLE to View.INVISIBLE, view.errorContainer!!.visibility to view.contentView!!.visibility)
    }

    @Test
    fun pageClosesItsScreenAlsoWhileItsActionMenuShows() {
        // Sets the static image and design bridges before the page opens.
        SuperappBridges.imageBridge = com.vk.superapp.bridges.DefaultSuperappUiBridge // as the kit's start sets it
        SuperappBridges.uiDesignBridge = object : com.vk.superapp.bridges.SuperappUiDesignBridge {}
        // Points the kit's API calls at the stub server.
        com.vk.superapp.browser.internal.bridges.js.KitApi.useServer(server)
        val page = BridgePage(56, pageUrl, com.vk.superapp.api.dto.app.WebApiApplication(56).apply { title = "Cards"; webViewUrl = pageUrl })
        // After the looper runs, opening the action menu adds a dialog fragment under its TAG.
        page.bridge.VKWebAppShowActionMenu("{}")
        ShadowLooper.idleMainLooper()
        assertTrue(page.activity.supportFragmentManager.findFragmentByTag(com.vk.superapp.browser.internal.ui.menu.action.ActionMenuDialog.TAG) != null)
        // Close must finish the activity even while the menu dialog is still showing.
        page.bridge.VKWebAppClose("{}")
        ShadowLooper.idleMainLooper()
        assertTrue(page.activity.isFinishing)
    }
}
