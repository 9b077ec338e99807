/*
 * Checks, under Robolectric, that the image preview activity shows all three images from its
 * intent in a ViewPager2, opens on the start index given in the intent, and finishes when its
 * close button is clicked. The UI, design and image bridges on SuperappBridges are assigned before
 * the activity is built.
 */
package com.vk.superapp.browser.ui

import android.app.Application
import android.content.Intent
import android.widget.ImageButton
import androidx.viewpager2.widget.ViewPager2
import bridges.SuperappBridges
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import ui.DefaultInternalUiBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.browser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkImagesPreviewActivityTest {

    /**
     * Builds a WebImage with a single 100x100 size whose URL is a file URI named after the
     * argument, so the three test images differ only by URL.
     */
    private fun image(name: String) = WebImage(listOf(WebImageSize("file:///$name.png", 100, 100, 'm', false)))

    @Test
    fun galleryOpensAtTheStartImageAndCloses() {
        SuperappBridges.internalUiBridge = DefaultInternalUiBridge(1)
        SuperappBridges.uiDesignBridge = object : SuperappUiDesignBridge {}
        SuperappBridges.imageBridge = DefaultSuperappUiBridge
        val intent = Intent(RuntimeEnvironment.getApplication(), VkImagesPreviewActivity::class.java)
            .putParcelableArrayListExtra(VkImagesPreviewActivity.ARG_IMAGES, arrayListOf(image("a"), image("b"), image("c")))
            .putExtra(VkImagesPreviewActivity.ARG_IMAGE_START_INDEX, 1)
        // setup() drives the activity through create, start and resume, so the pager exists and
        // has its adapter before it is looked up.
        val activity = Robolectric.buildActivity(VkImagesPreviewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.images_preview)!!
        assertEquals(3, pager.adapter!!.itemCount)
        // The start index 1 put in the intent selects the second of the three images, "b".
        assertEquals(1, pager.currentItem)

        // Clicking close is expected to call finish(), which is what turns isFinishing true.
        activity.findViewById<ImageButton>(R.id.images_preview_close_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
