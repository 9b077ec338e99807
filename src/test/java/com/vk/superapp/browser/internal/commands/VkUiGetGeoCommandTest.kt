/*
 * Tests VKWebAppGetGeodata with the shadow LocationManager. After the user allows geo_data, a
 * waiting call gets the simulated fix, a later call with no fresh fix gets the best last known
 * one, and with location off the page gets only available false. Permission and API bridges point
 * at a local SocialApiServer, the data bridge is a bare LocationBridge, and the UI router returns
 * the page's fragment so the dialog has a screen. awaitLocation polls the page, since the result
 * is not there when the bridge call returns.
 */
package com.vk.superapp.browser.internal.commands

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.PermissionApi
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import location.LocationBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer
import com.vk.superapp.browser.internal.bridges.js.SignedInAccount

// The lifecycle dispatcher, registered once per process, must hear this test's application to
// know the screen is in the foreground (as in VkUiGetEmailCommandTest).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.lifecycle"])
class VkUiGetGeoCommandTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Polls up to 100 times at 50 ms, about 5 s: each round runs tick, waits, and returns
     * available, lat and long once new script has run and the last event is a Result. Otherwise it
     * throws with the last event. lat and long are turned into floats, so 55.75 compares equal to
     * 55.75f.
     */
    private fun BridgePage.awaitLocation(tick: () -> Unit): List<Any> {
        // Taken before polling so that a Result already on the page from an earlier call is not
        // mistaken for the new one.
        val start = shadowOf(webView).lastEvaluatedJavascript
        repeat(100) {
            tick()
            Thread.sleep(50)
            val event = lastEvent()
            if (shadowOf(webView).lastEvaluatedJavascript != start && event.optString("type") == "VKWebAppGetGeodataResult") {
                val data = event.getJSONObject("data")
                return listOf(data.getBoolean("available"), data.getDouble("lat").toFloat(), data.getDouble("long").toFloat())
            }
        }
        error("no location, last ${lastEvent()}")
    }

    @Test
    fun locationIsSentOnceAllowedFallsBackToTheBestLastKnownFixAndIsUnavailableWhileOff() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDispatcher.register(app)
        val manager = VKApiManager(VKApiConfig(app, apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val permission = PermissionApi { manager }
        }
        SuperappBridges.authBridge = SignedInAccount
        SuperappBridges.dataBridge = object : LocationBridge {}
        server.answer("apps.getPermissions", """{"granted_permissions":[]}""")
        server.answer("apps.requestPermission", "1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Both providers are on, so last known fixes from either can be weighed against each other
        // below.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val page = BridgePage(91)
        // Set after the page exists, since the router hands back that page's fragment.
        SuperappBridges.uiRouterBridge = object : StackSuperrappUiRouter<Fragment>() {
            override fun getCurrentFragment(): Fragment = page.fragment
            override fun openVkPay(aid: String?, action: String?, params: String) = Unit
        }
        page.bridge.VKWebAppGetGeodata("""{"wait_for_result":true}""")
        // Idling lets the permission dialog appear before its positive button is clicked.
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 55.75; longitude = 37.62 }
        // tick simulates the fix every round, so a listener registered after the first round still
        // receives it.
        assertEquals(listOf(true, 55.75f, 37.62f), page.awaitLocation { locations.simulateLocation(fix) })
        // The permission request names app 91 and "geo_data".
        assertEquals(listOf("91", "geo_data"), server.calls.first { it.method == "apps.requestPermission" }.params.let { listOf(it["app_id"], it["permission"]) })

        // No fix within 3 s: the last known one, the first or a newer and more accurate one.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location("network").apply { latitude = 1.0; longitude = 1.0; time = 100; accuracy = 50f })
        // The GPS fix is newer (200 > 100) and more accurate (30 < 50), so the expected answer is
        // 2, 2 rather than 1, 1.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { latitude = 2.0; longitude = 2.0; time = 200; accuracy = 30f })
        page.bridge.VKWebAppGetGeodata("{}")
        // An empty tick simulates nothing, so the answer can only come from the last known fixes.
        assertEquals(listOf(true, 2f, 2f), page.awaitLocation {})

        locations.setLocationEnabled(false)
        page.bridge.VKWebAppGetGeodata("{}")
        // With location off, the data is exactly {"available":false}, read at once without
        // polling.
        assertEquals("""{"available":false}""", page.lastEvent().getJSONObject("data").toString())
    }
}
