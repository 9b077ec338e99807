package com.vk.superapp.browser.internal.commands

import android.Manifest
import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import games.my.cloud.ThisApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

// The app as ThisApp starts it, with the kit's own bridges; a sandbox of its own, as the kit keeps
// the API config it reads first.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.location"])
class VkUiGetGeoCommandInAppTest : SocialStandInTest() {

    /** A page of app 93 on a device whose location is on, with a last known fix at 2, 3; the user will allow the app. */
    private fun openPage(): BridgePage {
        val app = ApplicationProvider.getApplicationContext<ThisApp>()
        server.answer("apps.requestPermission", "1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location("network").apply { latitude = 2.0; longitude = 3.0 })
        return BridgePage(93, "https://app.example/", WebApiApplication(93).apply { title = "Geo" })
    }

    @Test
    fun aPageAskingWithoutWaitingGetsTheLastKnownFixWithItsRequestIdOnceTheUserAllows() {
        val page = openPage()

        page.bridge.VKWebAppGetGeodata("""{"request_id":"geo-1"}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        // No fix comes within 3 s: the last known one.
        val data = page.awaitEvent("VKWebAppGetGeodataResult").getJSONObject("data")
        assertEquals(listOf(2.0, 3.0), listOf(data.getDouble("lat"), data.getDouble("long")))
        assertEquals("geo-1", data.getString("request_id"))
    }

    // A second call (waiting for a fix) comes while the first still waits its 3 s: the first's
    // answer carries the first's request_id.
    @Test
    fun twoCallsInFlightAnswerEachWithItsOwnRequestId() {
        val page = openPage()

        page.bridge.VKWebAppGetGeodata("""{"request_id":"geo-1"}""")
        page.answerSheet(AlertDialog.BUTTON_POSITIVE)
        page.bridge.VKWebAppGetGeodata("""{"request_id":"geo-2","wait_for_result":true}""")
        assertEquals("geo-1", page.awaitEvent("VKWebAppGetGeodataResult").getJSONObject("data").getString("request_id"))
    }
}
