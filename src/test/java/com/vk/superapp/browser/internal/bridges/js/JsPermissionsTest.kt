package com.vk.superapp.browser.internal.bridges.js

import android.Manifest
import android.app.Application
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsPermissionsTest {

    @Test
    fun grantedPermissionsListTheDevicePermissionsTheAppHolds() {
        val page = BridgePage(96)
        shadowOf(page.activity.application).grantPermissions(Manifest.permission.CAMERA)
        page.bridge.VKWebAppGetGrantedPermissions("""{"request_id":"p1"}""")
        val event = page.lastEvent()
        assertEquals("VKWebAppGetGrantedPermissionsResult", event.getString("type"))
        assertEquals("[\"camera\"]", event.getJSONObject("data").getJSONArray("permissions").toString())
        assertEquals("p1", event.getJSONObject("data").getString("request_id"))

        page.bridge.VKWebAppGetGrantedPermissions("not json")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
    }
}
