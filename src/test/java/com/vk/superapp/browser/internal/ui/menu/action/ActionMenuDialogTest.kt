/*
 * Exercises the action menu sheet of a browser page. The menu button lists a header, the
 * horizontal actions, a server-fed banner or recommendations row, the other actions and a trailing
 * spacer. Copy, share, a recommended app and the banner each open what they should, and the page's
 * own VKWebAppShowActionMenu can leave rows out. Each test sets the bridges it needs and points
 * KitApi at its own server. It waits for asynchronous replies by sleeping and idling the main
 * looper. After each test the server closes and the shared click lock is released.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.test.core.app.ApplicationProvider
import com.vk.lifecycle.AppLifecycleDispatcher
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.releaseSharedClickLock
import com.vk.superapp.analytics.NoOpAnalytics
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.KitApi
import com.vk.superapp.browser.internal.ui.banner.PersonalBannerView
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.router.DefaultSuperappUiRouter
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.social.SocialApiServer

// The join command's sandbox: the banner comes through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class ActionMenuDialogTest {
    /**
     * Closed by releaseClickLock after each test.
     */
    private val server = SocialApiServer()

    /** Robolectric starts each test's clock afresh while the shared click lock stays, so a later test's first tap would be held back. */
    @After
    fun releaseClickLock() = server.close().also { releaseSharedClickLock() }

    /**
     * Depth-first search for the first RecyclerView in the view tree, the view itself included, or
     * null if there is none; used on dialog decor views to reach the menu list.
     */
    private fun View.findList(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findList() } }

    @Test
    fun theMenuButtonListsTheAppsActionsAndCopyPutsThePageLinkOnTheClipboard() {
        val app = WebApiApplication(81).apply { title = "Cats"; webViewUrl = "https://app.example/cats" }
        SuperappBridges.imageBridge = DefaultSuperappUiBridge // as the kit's start sets it
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        KitApi.useServer(server)
        server.answer("apps.getActionMenuBanner", """{"banner_type":"personal_discount_free_votes","banner_id":4,"title":"Free votes","images":[]}""")
        val page = BridgePage(81, "https://app.example/cats", app)

        // The tap opens the ActionMenuDialog sheet, and idling the main looper lets its fragment
        // transaction run before it is looked up by tag.
        page.fragment.requireView().requireViewById<View>(R.id.vk_browser_menu).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.activity.supportFragmentManager.findFragmentByTag(ActionMenuDialog.TAG) as ModalBottomSheet
        val list = sheet.dialog!!.window!!.decorView.findList()!!
        // The app's banner joins the list once its reply comes.
        repeat(100) { if (list.adapter!!.itemCount < 9) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // single also proves the banner was asked for exactly once, with the page's app id 81.
        assertEquals("81", server.calls.single { it.method == "apps.getActionMenuBanner" }.params["app_id"])
        // Measured and laid out by hand at 1000 by 3000 so that its items are bound as child views
        // that can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // Header, the horizontal actions, the banner, the other actions, and the adapter's trailing spacer.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.drop(3).dropLast(1)
        assertEquals("Cats", list.getChildAt(0).requireViewById<TextView>(R.id.menu_header_title).text.toString())
        assertEquals("Free votes", (list.getChildAt(2) as PersonalBannerView).requireViewById<TextView>(R.id.banner_title).text.toString())
        // The horizontal section is its own RecyclerView, holding favourites and share.
        val section = list.getChildAt(1).requireViewById<RecyclerView>(R.id.section_recycler)
        assertEquals(
            listOf("Add to favourites", "Share"),
            (0 until section.childCount).map { section.getChildAt(it).requireViewById<TextView>(R.id.action_text).text.toString() }
        )
        assertEquals(
            listOf("Copy link", "Allow notifications", "Report", "Clear cache", "Remove app"),
            rows.map { it.requireViewById<TextView>(R.id.action_text).text.toString() }
        )

        // rows[0] is Copy link; it must close the sheet and put the app's webViewUrl on the
        // clipboard.
        rows[0].performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.dialog?.isShowing == true)
        val clipboard = page.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://app.example/cats", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The page opens the menu itself (VKWebAppShowActionMenu), without the rows it names.
        page.bridge.VKWebAppShowActionMenu("""{"disabled_actions":["report","CLEAR_CACHE"]}""")
        // The Result event is read at once, without polling.
        assertEquals("VKWebAppShowActionMenuResult", page.lastEvent().getString("type"))
        // Found again by the same tag; this is now the sheet the page opened.
        val again = (page.activity.supportFragmentManager.findFragmentByTag(ActionMenuDialog.TAG) as ModalBottomSheet).dialog!!.window!!.decorView.findList()!!
        again.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        again.layout(0, 0, 1000, 3000)
        // Indices 3 to childCount - 2 skip the same three leading children and the trailing
        // spacer, leaving the three rows not disabled.
        assertEquals(
            listOf("Copy link", "Allow notifications", "Remove app"),
            (3 until again.childCount - 1).map { again.getChildAt(it).requireViewById<TextView>(R.id.action_text).text.toString() }
        )

        // A page known only by its address has no app to make a menu for.
        assertEquals(View.GONE, BridgePage(82).fragment.requireView().requireViewById<View>(R.id.vk_browser_menu).visibility)
    }

    @Test
    fun theMenuListsTheRecommendedAppsAndATappedOneOpensInTheBrowser() {
        SuperappBridges.imageBridge = DefaultSuperappUiBridge
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        SuperappBridges.analyticsBridge = NoOpAnalytics // as the kit's start sets it with tracking off
        SuperappBridges.uiRouterBridge = DefaultSuperappUiRouter() // the host's router, as ThisApp sets it
        KitApi.useServer(server)
        // One recommended app, Dogs with id 91, whose webview_url is what the tap must open.
        server.answer("apps.getRecommendations", """{"title":"Also try","items":[{"app":{"id":91,"title":"Dogs","webview_url":"https://app.example/dogs"}}]}""")
        val page = BridgePage(84, "https://app.example/cats", WebApiApplication(84).apply { title = "Cats" })
        page.fragment.requireView().requireViewById<View>(R.id.vk_browser_menu).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.activity.supportFragmentManager.findFragmentByTag(ActionMenuDialog.TAG) as ModalBottomSheet
        val list = sheet.dialog!!.window!!.decorView.findList()!!
        // Waits for the same nine items, here with the recommendations row at index 2 where the
        // banner was.
        repeat(100) { if (list.adapter!!.itemCount < 9) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals("84", server.calls.single { it.method == "apps.getRecommendations" }.params["app_id"])
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // After the header and the horizontal actions: the row's title and its app.
        val row = list.getChildAt(2)
        assertEquals("Also try", row.requireViewById<TextView>(R.id.tv_recommended).text.toString())
        val apps = row.requireViewById<RecyclerView>(R.id.vk_rv_list)
        // The inner horizontal list is laid out on its own at 1000 by 300 so that its first app
        // view exists.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        apps.layout(0, 0, 1000, 300)
        assertEquals("Dogs", apps.getChildAt(0).requireViewById<TextView>(R.id.uikit_tv_app_name).text.toString())

        // Advances the Robolectric clock by 500 ms so that the shared click lock, which holds back
        // taps too close together, lets this tap through.
        SystemClock.sleep(500)
        apps.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The tapped app starts a new VkBrowserActivity whose "args" bundle carries the Dogs url,
        // and the menu closes.
        val started = shadowOf(page.activity).nextStartedActivity
        assertEquals(VkBrowserActivity::class.java.name, started.component!!.className)
        val args = started.getBundleExtra("args")!!
        assertEquals("https://app.example/dogs", args.getString(VkBrowserFragment.KEY_URL))
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun shareFromTheMenuOffersThePageLinkAndThePageHearsTheShare() {
        SuperappBridges.imageBridge = DefaultSuperappUiBridge
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        AppLifecycleDispatcher.register(ApplicationProvider.getApplicationContext())
        SuperappBridges.uiRouterBridge = DefaultSuperappUiRouter() // the host's router, as ThisApp sets it
        KitApi.useServer(server)
        val page = BridgePage(85, "https://app.example/cats", WebApiApplication(85).apply { title = "Cats" })
        // Registers an activity for ACTION_CHOOSER so that the chooser intent has something to
        // resolve to.
        shadowOf(page.activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } }
        )
        page.fragment.requireView().requireViewById<View>(R.id.vk_browser_menu).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.activity.supportFragmentManager.findFragmentByTag(ActionMenuDialog.TAG) as ModalBottomSheet
        val list = sheet.dialog!!.window!!.decorView.findList()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        val section = list.getChildAt(1).requireViewById<RecyclerView>(R.id.section_recycler)
        // Share is picked by its text, not by its position in the section.
        val share = (0 until section.childCount).map { section.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.action_text).text.toString() == "Share" }

        // Same 500 ms clock step past the click lock before tapping.
        SystemClock.sleep(500)
        share.performClick()
        ShadowLooper.idleMainLooper()
        // The started intent is the system chooser wrapping an intent whose EXTRA_TEXT is the
        // page's url; the page must also be told VKWebAppShareResult with type "other".
        val chooser = shadowOf(page.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/cats", sent.getStringExtra(Intent.EXTRA_TEXT))
        val event = page.lastEvent()
        assertEquals("VKWebAppShareResult", event.getString("type"))
        assertEquals("other", event.getJSONObject("data").getString("type"))
        assertFalse(sheet.dialog?.isShowing == true)
    }

    /** Opens the menu of page 83, whose app's banner ("Free votes") is tapped: the discount sheet it opens. */
    private fun openTheDiscountSheet(): Pair<BridgePage, PersonalDiscountModalBottomSheet> {
        SuperappBridges.imageBridge = DefaultSuperappUiBridge
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        SuperappBridges.linksBridge = object : LinksBridge {}
        KitApi.useServer(server)
        // Same banner reply as in the first test; the banner at index 2 is what gets tapped.
        server.answer("apps.getActionMenuBanner", """{"banner_type":"personal_discount_free_votes","banner_id":4,"title":"Free votes","images":[]}""")
        val page = BridgePage(83, "https://app.example/cats", WebApiApplication(83).apply { title = "Cats" })
        page.fragment.requireView().requireViewById<View>(R.id.vk_browser_menu).performClick()
        ShadowLooper.idleMainLooper()
        val menu = page.activity.supportFragmentManager.findFragmentByTag(ActionMenuDialog.TAG) as ModalBottomSheet
        val list = menu.dialog!!.window!!.decorView.findList()!!
        // Waits for the nine items, so the banner row is present before layout.
        repeat(100) { if (list.adapter!!.itemCount < 9) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)

        // Advances the clock past the click lock so the banner tap is taken.
        SystemClock.sleep(500)
        (list.getChildAt(2) as PersonalBannerView).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The discount sheet is looked up by its own TAG after the banner tap; the non-null cast
        // throws if it did not open.
        return page to page.activity.supportFragmentManager.findFragmentByTag(PersonalDiscountModalBottomSheet.TAG) as PersonalDiscountModalBottomSheet
    }

    @Test
    fun theBannerOpensTheDiscountSheetWhoseButtonOpensTheTopUpLink() {
        // Set before the sheet is opened; the link is asked for only when the replenish button is
        // tapped.
        server.answer("store.getReplenishBalanceLink", """{"link":"https://pay.example/topup"}""")
        val (page, sheet) = openTheDiscountSheet()
        val content = sheet.dialog!!.window!!.decorView
        assertEquals("Free votes", content.requireViewById<TextView>(R.id.banner_title).text.toString())
        // Another 500 ms step, since the banner tap just set the click lock.
        SystemClock.sleep(500)
        content.requireViewById<View>(R.id.vk_personal_discount_replenish).performClick()
        // The sheet closes once the link has arrived; the wait lasts at most about 5 s.
        repeat(100) { if (sheet.dialog?.isShowing == true) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // No in-app payment here, so the link is asked for without it.
        assertEquals("1", server.calls.single { it.method == "store.getReplenishBalanceLink" }.params["no_inapp"])
        // The link is opened as the data of a started activity.
        assertEquals("https://pay.example/topup", shadowOf(page.activity).nextStartedActivity.dataString)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun aTopUpLinkTheServerRefusesShowsItsErrorAndTheButtonStopsLoading() {
        // Error 100 with its message, so the toast must read "method: message (code)".
        server.error("store.getReplenishBalanceLink", 100, "One of the parameters specified was missing or invalid")
        val (_, sheet) = openTheDiscountSheet()
        SystemClock.sleep(500)
        sheet.positiveView.performClick()
        // Waits up to about 5 s for any toast.
        repeat(100) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals("store.getReplenishBalanceLink: One of the parameters specified was missing or invalid (100)", ShadowToast.getTextOfLatestToast())
        // After the failure the sheet stays open and the button is no longer loading.
        assertTrue(sheet.dialog?.isShowing == true)
        assertFalse(sheet.positiveView.isLoading)
    }
}
