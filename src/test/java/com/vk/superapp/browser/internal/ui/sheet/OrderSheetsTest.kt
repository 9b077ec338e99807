/*
 * Covers the order, goods order and subscription sheets. The retry and confirm dialogs are shown
 * directly on an opened app, and full flows are started by the page's bridge calls against a
 * SocialApiServer. In these tests a cancelled or closed sheet reaches the page as a Failed event
 * with error_code 4. Confirming sends the confirm call with the auto-buy choice, or opens the
 * payment link. openApp and lastEvent read events from the WebView's last evaluated script, while
 * the BridgePage tests wait with awaitSheet and awaitEvent. The shared click lock is released
 * after each test.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.app.Application
import android.app.ProgressDialog
import android.os.Bundle
import android.os.SystemClock
import android.widget.Button
import android.widget.TextView
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.KitApi
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.api.dto.app.WebApiApplication
import androidx.appcompat.widget.AppCompatCheckBox
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.OrderRetryListener
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView
import org.json.JSONObject
import com.vk.core.util.releaseSharedClickLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSheetsTest {

    /** The subscription sheet's tap leaves the kit's shared click lock set; later tests start with fresh clocks. */
    @After
    fun releaseClickLock() = releaseSharedClickLock()

    /**
     * Builds a VkBrowserActivity for app 80 on a local url and calls notifyReady on its browser,
     * then returns the activity and the fragment's browser view.
     */
    private fun openApp(): Pair<VkBrowserActivity, VkBrowserView> {
        val args = Bundle().apply {
            putString(VkBrowserFragment.KEY_URL, "http://127.0.0.1/shop")
            putLong(VkBrowserFragment.KEY_APPLICATION_ID, 80)
        }
        val intent = VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), VkBrowserFragment::class.java, args)
        val activity = Robolectric.buildActivity(VkBrowserActivity::class.java, intent).setup().get()
        val view = (activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VkBrowserFragment).requireBrowserView()
        view.browser.notifyReady()
        return activity to view
    }

    /**
     * Events go to the page as one script holding a {"detail": ...} object; the JSON between that
     * prefix and the last "}));" is parsed. For example, ...{"detail": {"type":"X"}})); gives
     * {"type":"X"}.
     */
    private fun lastEvent(view: VkBrowserView): JSONObject {
        val script = shadowOf(view.webView).lastEvaluatedJavascript
        return JSONObject(script.substringAfter("{\"detail\": ").substringBeforeLast("}));"))
    }

    @Test
    fun cancellingOrClosingTheRetrySheetTellsThePageTheUserDeclined() {
        val (activity, view) = openApp()
        // Runs once cancelling the dialog and once tapping its close button; both must give the
        // same Failed event.
        for (close in listOf(false, true)) {
            VkOrderRetryPurchaseSheetDialog(activity, OrderRetryListener(view, JsApiMethodType.SHOW_ORDER_BOX) {}).show()
            ShadowLooper.idleMainLooper()
            val sheet = activity.supportFragmentManager.findFragmentByTag("retry_purchase") as ModalBottomSheet
            // Evaluating an empty script resets the last evaluated script, so the event read next
            // comes from this round and not the previous one.
            view.webView!!.evaluateJavascript("", null)
            if (close) sheet.dialog!!.findViewById<Button>(R.id.order_close_button)!!.performClick() else sheet.dialog!!.cancel()
            ShadowLooper.idleMainLooper()
            val event = lastEvent(view)
            assertEquals("VKWebAppShowOrderBoxFailed", event.getString("type"))
            assertEquals(4, event.getJSONObject("data").getJSONObject("error_data").getInt("error_code"))
        }
    }

    @Test
    fun confirmingAnOrderHandsOnTheAutoBuyChoice() {
        val (activity, _) = openApp()
        val results = ArrayList<Boolean?>()
        // onDismiss records false and onResult records what it gets, so the list shows which of
        // the two fired.
        val dialog = VkOrderConfirmSheetDialog(activity, object : VkOrderConfirmSheetDialog.ConfirmCallback {
            override fun onDismiss() { results += false }
            override fun onResult(bool: Boolean?) { results += bool }
        })
        dialog.show(VkOrderConfirmSheetDialog.ConfirmModel("Sword for 5 votes", "Balance: 9 votes", null,
            VkOrderConfirmSheetDialog.ConfirmOptions(hasCheckBox = true, isChecked = false)))
        ShadowLooper.idleMainLooper()
        val content = dialog.sheet!!.dialog!!
        // The box starts unchecked per ConfirmOptions; ticking it must make onResult get true,
        // with no onDismiss entry.
        content.findViewById<AppCompatCheckBox>(R.id.vk_order_confirm_auto_buy)!!.isChecked = true
        content.findViewById<Button>(R.id.vk_order_confirm_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Boolean?>(true), results)
        assertFalse(content.isShowing)
    }

    @Test
    fun aPageOrderIsMadeConfirmedWithTheAutoBuyChoiceAndAnswered() = SocialApiServer().use { server ->
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        // A loaded order with price 5, balance 9 and hash "h", with the auto-buy box visible and
        // unchecked.
        server.answer("orders.createOrder", """{"order_id":17,"item_id":"sword","status":"loaded","name":"Sword","price":5,""" +
            """"balance":9,"confirm_hash":"h","is_auto_buy_checkbox_visible":true,"is_auto_buy_checked":false}""")
        server.answer("orders.confirmOrder", "1")

        val page = BridgePage(82)
        page.bridge.VKWebAppShowOrderBox("""{"type":"item","item":"sword"}""")
        val content = awaitSheet(page, "order_confirm").dialog!!
        // The sheet's text is built from the item name and the price.
        assertEquals("Buy Sword for 5 votes?", content.findViewById<TextView>(R.id.vk_order_confirm_info)!!.text.toString())
        content.findViewById<AppCompatCheckBox>(R.id.vk_order_confirm_auto_buy)!!.isChecked = true
        content.findViewById<Button>(R.id.vk_order_confirm_button)!!.performClick()

        assertEquals(17, page.awaitEvent("VKWebAppShowOrderBoxResult").getJSONObject("data").getInt("order_id"))
        // Destructuring needs at least two calls, create then confirm; create has no order_id, and
        // confirm sends 17, "h" and auto_buy "1" for the ticked box.
        val (create, confirm) = server.calls.map { it.params }
        assertEquals(listOf("82", "sword", null), listOf(create["app_id"], create["item"], create["order_id"]))
        assertEquals(listOf("17", "h", "1"), listOf(confirm["order_id"], confirm["confirm_hash"], confirm["auto_buy"]))
    }

    @Test
    fun anOrderNeverLoadedOffersARetryThatAsksAgain() = SocialApiServer().use { server ->
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        // A status of "waiting" that never turns to loaded makes the order be read again by its id
        // until the retry sheet shows.
        server.answer("orders.createOrder", """{"order_id":18,"item_id":"shield","status":"waiting"}""")
        val page = BridgePage(83)
        page.bridge.VKWebAppShowOrderBox("""{"type":"item","item":"shield"}""")
        // Waits up to 8 s; by then there must be the first call plus nine calls carrying order_id
        // 18, ten in all.
        val retry = awaitSheet(page, "retry_purchase", 8000)
        assertEquals(listOf(null) + List(9) { "18" }, server.calls.map { it.params["order_id"] })

        // Now loaded, so the retry button's tap asks once more and gets the confirm sheet: 10 + 1
        // = 11 calls.
        server.answer("orders.createOrder", """{"order_id":18,"item_id":"shield","status":"loaded","name":"Shield"}""")
        retry.dialog!!.findViewById<Button>(R.id.order_info_button)!!.performClick()
        awaitSheet(page, "order_confirm")
        assertEquals(11, server.calls.size)
    }

    @Test
    fun aPageGoodsOrderIsMadeOnceConfirmedAndItsPaymentPageOpens() = SocialApiServer().use { server ->
        KitApi.useServer(server)
        SuperappBridges.linksBridge = object : LinksBridge {}
        // The goods order reply carries the payment link that must open after confirmation.
        server.answer("goodsOrders.createOrder", """{"order_id":31,"link":"https://pay.example/order/31"}""")
        val page = BridgePage(86, "http://127.0.0.1/shop", WebApiApplication(86).apply { title = "Shop" })
        page.bridge.VKWebAppShowGoodsOrderBox("""{"item_id":"hat"}""")
        val content = awaitSheet(page, "order_confirm").dialog!!
        assertEquals("Buy the item of Shop? Its payment page opens next", content.findViewById<TextView>(R.id.vk_order_confirm_info)!!.text.toString())
        content.findViewById<Button>(R.id.vk_order_confirm_button)!!.performClick()
        // Polls for about 5 s, idling the main looper, until an activity has been started.
        val end = System.currentTimeMillis() + 5000
        var started: android.content.Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            started = shadowOf(page.activity).nextStartedActivity
        }
        assertEquals("https://pay.example/order/31", started!!.dataString)
        val create = server.calls.single().params
        assertEquals(listOf("86", "hat"), listOf(create["app_id"], create["item_id"]))
        // The browser view keeps the created order's id, 31.
        assertEquals(31, page.fragment.requireBrowserView().orderId)

        // A closed sheet tells the page the user declined.
        page.bridge.VKWebAppShowGoodsOrderBox("""{"item_id":"hat"}""")
        // Idling shows the new sheet, and the last fragment with that tag is taken as the newest
        // one.
        ShadowLooper.idleMainLooper()
        (page.activity.supportFragmentManager.fragments.last { it.tag == "order_confirm" } as ModalBottomSheet).dialog!!.cancel()
        assertEquals(4, page.awaitEvent("VKWebAppShowGoodsOrderBoxFailed").getJSONObject("data").getJSONObject("error_data").getInt("error_code"))

        // An order the server refuses reaches the page as a failure, and no payment page opens.
        server.error("goodsOrders.createOrder", 15, "Access denied")
        page.bridge.VKWebAppShowGoodsOrderBox("""{"item_id":"cap"}""")
        ShadowLooper.idleMainLooper()
        (page.activity.supportFragmentManager.fragments.last { it.tag == "order_confirm" } as ModalBottomSheet).dialog!!
            .findViewById<Button>(R.id.vk_order_confirm_button)!!.performClick()
        val until = System.currentTimeMillis() + 5000
        // Waits up to 5 s for error code 15 to reach the page.
        while (page.lastErrorCode() != 15 && System.currentTimeMillis() < until) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals("VKWebAppShowGoodsOrderBoxFailed" to 15, page.lastEvent().getString("type") to page.lastErrorCode())
        // The refused create was still sent, with the new item "cap".
        assertEquals("cap", server.calls.last().params["item_id"])
        assertEquals(null, shadowOf(page.activity).nextStartedActivity)
    }

    @Test
    fun aPageSubscriptionIsConfirmedOnItsSheetAndAnswered() = SocialApiServer().use { server ->
        useForSubscriptions(server)
        server.answer("orders.createSubscription", """{"order_id":21,"item_id":"vip","status":"loaded","name":"VIP",""" +
            """"price":3,"balance":9,"confirm_hash":"h2"}""")
        server.answer("orders.confirmSubscription", """{"subscription_id":7}""")
        val page = BridgePage(84).routeUiHere()
        // action "create" with item "vip"; the reply has hash "h2", which confirm must send back.
        page.bridge.VKWebAppShowSubscriptionBox("""{"action":"create","item":"vip"}""")
        val content = awaitSheet(page, "subscription").dialog!!
        // the progress shown while the subscription loads is gone once its sheet shows
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single().isShowing)
        assertEquals("VIP", content.findViewById<TextView>(R.id.vk_subscription_title)!!.text.toString())
        // Advances the clock past the shared click lock before tapping confirm.
        SystemClock.sleep(500)
        content.findViewById<Button>(R.id.confirm)!!.performClick()

        assertEquals(7, page.awaitEvent("VKWebAppShowSubscriptionBoxResult").getJSONObject("data").getInt("subscription_id"))
        // Two calls, createSubscription then confirmSubscription; confirm carries order 21, hash
        // "h2" and app 84.
        val (create, confirm) = server.calls.map { it.params }
        assertEquals(listOf("84", "vip"), listOf(create["app_id"], create["item"]))
        assertEquals(listOf("21", "h2", "84"), listOf(confirm["order_id"], confirm["confirm_hash"], confirm["app_id"]))
    }

    @Test
    fun aDismissedSubscriptionSheetTellsThePageTheUserDeclined() = SocialApiServer().use { server ->
        useForSubscriptions(server)
        // This reply has no hash; the test only dismisses the sheet.
        server.answer("orders.createSubscription", """{"order_id":22,"item_id":"vip","status":"loaded","name":"VIP","price":3}""")
        val page = BridgePage(85).routeUiHere()
        page.bridge.VKWebAppShowSubscriptionBox("""{"item":"vip"}""")
        awaitSheet(page, "subscription").dialog!!.cancel()
        assertEquals(4, page.awaitEvent("VKWebAppShowSubscriptionBoxFailed").getJSONObject("data").getJSONObject("error_data").getInt("error_code"))
        // Only createSubscription was sent; a dismissed sheet sends no confirm.
        assertEquals(1, server.calls.size)
    }

    /**
     * Points the app API at this server and sets the image bridge; it must be called before the
     * page is made.
     */
    private fun useForSubscriptions(server: SocialApiServer) {
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        SuperappBridges.imageBridge = DefaultSuperappUiBridge // as the kit's start sets it
    }

    /**
     * Returns the sheet fragment with this tag once it appears, idling the main looper between 50
     * ms sleeps, and fails with "no <tag>" after millis (5 s by default).
     */
    private fun awaitSheet(page: BridgePage, tag: String, millis: Long = 5000): ModalBottomSheet {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            (page.activity.supportFragmentManager.findFragmentByTag(tag) as ModalBottomSheet?)?.let { return it }
            Thread.sleep(50)
        }
        error("no $tag")
    }
}
