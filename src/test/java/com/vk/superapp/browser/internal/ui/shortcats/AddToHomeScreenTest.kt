/*
 * Drives the add-to-home-screen flow from start to finish through a bridge page. A refused sheet
 * must answer the page with a user-denied error that carries the request id. An accepted sheet
 * must pin one shortcut, show a toast and be seen by PinnedShortcuts. The shortcut's own intent
 * must then open ShortcutActivity with a browser fragment at the address a stubbed API call
 * resolves. Static state is set in order: the Superapp config and image bridge before pinning,
 * then the API, auth, internal UI and design bridges before the shortcut is opened.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.AlertDialog
import android.app.Application
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.SuperappInitializer
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.social.SocialApiServer
import ui.DefaultInternalUiBridge
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToHomeScreenTest {
    /**
     * Stub API server whose url feeds every API config in this test; its recorded calls are
     * checked at the end and it is closed after the test.
     */
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun thePagePinsItsAppToTheHomeScreenAndTheShortcutOpensTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val iconFile = File(context.cacheDir, "icon.png")
        // Writes a blank 48×48 PNG into the cache directory so that the icon's file URI points at
        // a readable image.
        iconFile.outputStream().use { Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Sends kit API requests to the stub server with a fixed token; this has to be in place
        // before any bridge call that reaches the API.
        SuperappInitializer.config = SuperappConfig.Builder(context).optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(context, apiHostProvider = { server.url }, token = lazyOf("tok")) }, {}))
            .build()
        SuperappBridges.imageBridge = DefaultSuperappUiBridge
        val app = WebApiApplication(81).apply {
            title = "Cats"
            webViewUrl = "https://app.example/cats"
            // The size entry is declared 48 by 48 to match the file written above.
            icon = WebImage(listOf(WebImageSize(iconFile.toURI().toString(), 48, 48, 'm', false)))
        }

        val page = BridgePage(81, "https://app.example/cats", app).routeUiHere()
        // The request_id given here is expected back in the failure event's data.
        page.bridge.VKWebAppAddToHomeScreen("""{"request_id":"h1"}""")
        // The negative button plays the user refusing the sheet.
        page.answerSheet(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, page.lastErrorCode())
        assertEquals("h1", page.lastEvent().getJSONObject("data").optString("request_id"))

        // A second request, this time without an id, is accepted with the positive button.
        page.bridge.VKWebAppAddToHomeScreen("{}")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        val shortcuts = context.getSystemService(ShortcutManager::class.java)!!
        // Pinning completes asynchronously, so this polls up to 100 times, sleeping 50 ms and
        // running the main looper between tries, which is about 5 s at most.
        repeat(100) { if (shortcuts.pinnedShortcuts.isEmpty()) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // single() also fails if more than one shortcut was pinned.
        val shortcut = shortcuts.pinnedShortcuts.single()
        // The id must begin with web_app_ followed by the app id, 81 here; whatever follows is not
        // checked.
        assertEquals(listOf(true, "Cats"), listOf(shortcut.id.startsWith("web_app_81_"), shortcut.shortLabel.toString()))
        // PinnedShortcuts must report the new pin for app 81.
        assertEquals(true, PinnedShortcuts.hasPinnedShortcut(context, 81, null))
        assertEquals("Added to the home screen", ShadowToast.getTextOfLatestToast())

        // the shortcut opens the app, signed in, at the address the API resolves its link to
        val manager = VKApiManager(VKApiConfig(context, apiHostProvider = { server.url }, token = lazyOf("tok")))
        // The API bridge hands out a manager that points at the stub server, so the shortcut
        // launch resolves its link there.
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        SuperappBridges.authBridge = SignedInAccount
        SuperappBridges.internalUiBridge = DefaultInternalUiBridge(1)
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        // The launch must use the view_url from this answer, with its from=home query, rather than
        // the app's stored webViewUrl.
        server.answer("apps.resolveByUrl", """{"app":{"id":81,"title":"Cats"},"embedded_url":{"view_url":"https://app.example/cats?from=home"},"group_id":0}""")
        // Starts ShortcutActivity with the pinned shortcut's own intent, as a launcher tap would.
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, shortcut.intent).setup().get()
        // Uses the same bounded polling as above, waiting until the browser fragment is attached.
        repeat(100) { if (activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment
        assertEquals(listOf(81L, "https://app.example/cats?from=home"), listOf(fragment.argumentsApp?.id, fragment.argumentsUrl))
        // Exactly one API call was made, and the link it asked to resolve is the app's page
        // address built from id 81.
        assertEquals("https://vk.com/app81", server.calls.single().params["url"])
    }
}
