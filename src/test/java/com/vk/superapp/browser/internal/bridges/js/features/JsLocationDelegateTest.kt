/*
 * Checks the location part of the bridge: the geodata permission state reported to the page, the
 * request for location permission that only some app ids may make, and VKWebAppSetLocation keeping
 * its value as the bridge holder's referrer. Calls go straight to page.bridge, and answers are
 * read from the page's last event or error code.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.Manifest
import android.app.Application
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsLocationDelegateTest {

    @Test
    fun locationPermissionIsReportedAndAskedOnlyForListedApps() {
        val page = BridgePage(94)
        page.bridge.VKWebAppGetGeodataPermission("{}")
        // With no location permission granted the result is "disabled"; once coarse and fine are
        // granted below it becomes "granted".
        assertEquals("disabled", page.lastEvent().getJSONObject("data").getString("result"))
        page.bridge.VKWebAppAllowLocationPermission("{}")
        assertEquals(VkAppsErrors.Client.ACCESS_DENIED.code, page.lastErrorCode())

        shadowOf(page.activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        page.bridge.VKWebAppGetGeodataPermission("{}")
        assertEquals("granted", page.lastEvent().getJSONObject("data").getString("result"))
        val listed = BridgePage(7787814)
        // App 7787814 passes the check that app 94 failed with ACCESS_DENIED, and gets a Result
        // event.
        listed.bridge.VKWebAppAllowLocationPermission("{}")
        assertEquals("VKWebAppAllowLocationPermissionResult", listed.lastEvent().getString("type"))
    }

    @Test
    fun setLocationKeepsTheScreensReferrer() {
        val page = BridgePage(95)
        page.bridge.VKWebAppSetLocation("""{"location":"#level-2"}""")
        assertEquals("VKWebAppSetLocationResult", page.lastEvent().getString("type"))
        assertEquals("#level-2", page.bridge.bridgeHolder!!.referrer)
        // An object without a location key is refused with MISSING_PARAMS.
        page.bridge.VKWebAppSetLocation("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }
}
