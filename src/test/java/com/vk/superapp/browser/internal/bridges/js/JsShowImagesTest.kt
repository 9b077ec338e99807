/*
 * Tests that VKWebAppShowImages opens the images preview activity with the image list and the
 * start index. DefaultSuperappUiRouter is set as the UI router and starts the preview. A start
 * index outside the list is refused with INVALID_PARAMS.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.browser.ui.VkImagesPreviewActivity
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.browser.ui.router.DefaultSuperappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsShowImagesTest {

    @Test
    fun theImagesOpenInThePreviewFromTheStartIndexAndAnIndexOutsideThemIsRefused() {
        AppLifecycleDispatcher.register(ApplicationProvider.getApplicationContext())
        SuperappBridges.uiRouterBridge = DefaultSuperappUiRouter()
        val page = BridgePage(81)
        // Two images with start_index 1 selects the second one.
        page.bridge.VKWebAppShowImages("""{"images":["https://img.example/a.jpg","https://img.example/b.jpg"],"start_index":1}""")
        assertEquals(true, page.awaitEvent("VKWebAppShowImagesResult").getJSONObject("data").getBoolean("result"))
        val preview = shadowOf(page.activity).nextStartedActivity
        assertEquals(VkImagesPreviewActivity::class.java.name, preview.component?.className)
        assertEquals(1, preview.getIntExtra(VkImagesPreviewActivity.ARG_IMAGE_START_INDEX, -1))
        // Image 1's first url is b.jpg, so the order of the list is kept.
        assertEquals("https://img.example/b.jpg", preview.getParcelableArrayListExtra<WebImage>(VkImagesPreviewActivity.ARG_IMAGES)!![1].images[0].url)

        // With one image, index 1 is past the end, so the call is refused.
        page.bridge.VKWebAppShowImages("""{"images":["https://img.example/a.jpg"],"start_index":1}""")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
    }
}
