/*
 * Drives VKWebAppAddToCommunity end to end. The page's call starts the community picker, which the
 * test builds from the started intent. The test taps the one group from apps.getGroups, toggles
 * the push box on the sheet, confirms, and hands the picker's result back to the page's activity.
 * It then checks the result event, the apps.addToGroup parameters and the toast. A second page
 * whose picker returns RESULT_CANCELED must hear the failed event.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import bridges.SuperappBridges
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity
import com.vk.superapp.browser.ui.router.DefaultSuperappUiRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.social.SocialApiServer

// The join command's sandbox: apps.addToGroup goes through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.browser.internal.commands"])
class JsAddToCommunityTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun theAppIsAddedToTheGroupPickedWithTheSheetsPushBoxAndAPickerLeftIsRefused() {
        // Points the kit's own API manager at this server, so apps.addToGroup is recorded here.
        KitApi.useServer(server)
        com.vk.superapp.SuperappBrowserCore.settings = com.vk.superapp.api.core.SuperappApiCore.config // as the kit's start sets it (the router's toast)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = SignedInAccount
        // The single group is id 7, named Chess club, installable, with the push checkbox
        // available. The sheet title checked below is built from this name.
        server.answer("apps.getGroups", """{"count":1,"items":[{"group":{"id":7,"name":"Chess club"},"can_install":true,"install_description":"","send_push_checkbox_state":"available"}]}""")
        server.answer("apps.addToGroup", "1")
        AppLifecycleDispatcher.register(ApplicationProvider.getApplicationContext())
        SuperappBridges.uiRouterBridge = DefaultSuperappUiRouter()

        // With an application given, BridgePage builds the fragment's arguments through
        // VkBrowserFragment.newInstance rather than from a bare id and url.
        val page = BridgePage(82, app = WebApiApplication(82))
        page.bridge.VKWebAppAddToCommunity("""{"request_id":"r1"}""")
        // Runs the posted work so that the picker's start is recorded on the shadow activity.
        ShadowLooper.idleMainLooper()
        // The started request's intent both builds the picker and is matched when the result is
        // delivered.
        val started = shadowOf(page.activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(VkCommunityPickerActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Polls up to 100 times, 50 ms apart, running the looper between tries. It does not fail
        // by itself if the adapter never appears.
        repeat(100) { if (list.adapter == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // Measures and lays out the list by hand so that its first row has a view to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        // Tapping the group opens a bottom sheet instead of finishing the picker straight away.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Add the app to Chess club?", sheet.findViewById<TextView>(R.id.community_picker_title)!!.text.toString())
        // After this one click, the request is expected to carry should_send_push=0.
        sheet.findViewById<android.widget.CheckBox>(R.id.push_checkbox)!!.performClick()
        sheet.findViewById<TextView>(R.id.positive_button)!!.performClick()
        // Robolectric does not route results between these activities, so the picker's result is
        // delivered by hand.
        shadowOf(page.activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val result = page.awaitEvent("VKWebAppAddToCommunityResult").getJSONObject("data")
        // group_id 7 comes from the picked group, and request_id r1 is echoed from the page's
        // call.
        assertEquals(listOf(7L, "r1"), listOf(result.getLong("group_id"), result.getString("request_id")))
        val add = server.calls.single { it.method == "apps.addToGroup" }.params
        assertEquals(listOf("82", "7", "0"), listOf(add["app_id"], add["group_id"], add["should_send_push"]))
        // This toast needs SuperappBrowserCore.settings, which was set above.
        assertEquals("The app has been added to the community", ShadowToast.getTextOfLatestToast())

        val refused = BridgePage(82, app = WebApiApplication(82))
        refused.bridge.VKWebAppAddToCommunity("{}")
        ShadowLooper.idleMainLooper()
        shadowOf(refused.activity).receiveResult(shadowOf(refused.activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // lastEvent idles the main looper first, so the failure is read without waiting.
        assertEquals("VKWebAppAddToCommunityFailed", refused.lastEvent().getString("type"))
    }
}
