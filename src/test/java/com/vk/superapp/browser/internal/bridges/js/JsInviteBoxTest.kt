/*
 * Runs VKWebAppShowInviteBox through the friends picker. friends.get supplies two friends, and the
 * test picks the second and leaves with back. The picker's result goes to the page, which then
 * sends execute.appsSendRequests with the picked id and the page's request key. A second page
 * whose picker is cancelled must hear USER_DENIED. Both API calls go through an AppApi built on a
 * manager the test points at the stub server.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AppApi
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import com.vk.superapp.browser.ui.router.DefaultSuperappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsInviteBoxTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun theInviteBoxSendsTheRequestToTheFriendsPickedAndAPickerLeftEmptyIsDenied() {
        // A manager of the test's own with a fixed token, so friends.get and the send call reach
        // this server.
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val app = AppApi { manager }
        }
        // Two friends, ids 11 and 12. The second row, 12, is the one picked.
        server.answer("friends.get", """{"count":2,"items":[{"id":11,"first_name":"Ann","last_name":"Lee"},{"id":12,"first_name":"Bob","last_name":"Ray"}]}""")
        server.answer("execute.appsSendRequests", "1")
        AppLifecycleDispatcher.register(ApplicationProvider.getApplicationContext())
        SuperappBridges.uiRouterBridge = DefaultSuperappUiRouter()
        SuperappBridges.imageBridge = DefaultSuperappUiBridge

        val page = BridgePage(81, app = WebApiApplication(81))
        page.bridge.VKWebAppShowInviteBox("""{"request_key":"k1"}""")
        ShadowLooper.idleMainLooper()
        val started = shadowOf(page.activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(VkFriendsPickerActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Polls until both rows are in the adapter. adapter!! assumes the adapter is already set
        // at this point.
        repeat(100) { if (list.adapter!!.itemCount < 2) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // Measures and lays out the list by hand so that row views exist for the lookup and the
        // click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Child 1 is the second friend, so this also confirms the row order before clicking.
        assertEquals("Bob Ray", list.getChildAt(1).findViewById<TextView>(R.id.vk_apps_picker_item_title)!!.text.toString())
        list.getChildAt(1).performClick()
        // Leaving with back after a pick still yields a result the page treats as success.
        picker.onBackPressed()
        shadowOf(page.activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(true, page.awaitEvent("VKWebAppShowInviteBoxResult").getJSONObject("data").getBoolean("success"))
        val send = server.calls.single { it.method == "execute.appsSendRequests" }
        // user_ids holds only 12, the picked friend, and k1 is the request_key from the page's
        // call.
        assertEquals(listOf("81", "12", "k1"), listOf(send.params["app_id"], send.params["user_ids"], send.params["request_key"]))

        val denied = BridgePage(81, app = WebApiApplication(81))
        denied.bridge.VKWebAppShowInviteBox("{}")
        ShadowLooper.idleMainLooper()
        // A cancelled picker with no data makes the page answer USER_DENIED.
        shadowOf(denied.activity).receiveResult(shadowOf(denied.activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(VkAppsErrors.Client.USER_DENIED.code, denied.lastErrorCode())
    }
}
