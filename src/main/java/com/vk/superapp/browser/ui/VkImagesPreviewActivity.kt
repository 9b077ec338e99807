/*
 * Shows a full-screen, swipeable gallery of web images passed in the starting intent. onCreate
 * applies the UI bridge's theme, reads the image list and start index from the extras, and gives
 * the list to a ViewPager2 adapter that makes one image controller view per page. Each page loads
 * the largest variant of its image, and the close button goes through the back dispatcher.
 */
package com.vk.superapp.browser.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import bridges.SuperappBridges
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.browser.R
import app.image.glide.GlideImageController
import java.util.ArrayList
import kotlin.math.max

public class VkImagesPreviewActivity : BaseActivity() {

    private val imageOptions = VKImageController.ImageParams(
            scaleType = VKImageController.ScaleType.CENTER_INSIDE,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val internalUiBridge = SuperappBridges.internalUiBridge
        // The theme is set before super.onCreate so that the layout inflated afterwards takes it.
        setTheme(internalUiBridge.resolveTheme(SuperappBridges.getUiDesignBridge()))
        super.onCreate(savedInstanceState)

        setContentView(R.layout.vk_images_preview_activity)

        val images = intent.extras?.getParcelableArrayList<WebImage>(ARG_IMAGES)
        // With no extras at all, the start index falls back to DEFAULT_IMAGE_INDEX.
        val imageStartIndex = intent.extras?.getInt(ARG_IMAGE_START_INDEX)
                ?: DEFAULT_IMAGE_INDEX
        // With no image list in the extras the adapter stays null and the pager shows no pages.
        val adapter = images?.let { ImageAdapter(it) }

        findViewById<ViewPager2>(R.id.images_preview)!!.apply {
            this.adapter = adapter
            // Passing false jumps straight to the start page without a scroll animation.
            setCurrentItem(imageStartIndex, false)
        }
        findViewById<ImageButton>(R.id.images_preview_close_button)!!.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    internal inner class ImageViewHolder(
        imageController: GlideImageController
    ) : RecyclerView.ViewHolder(imageController.getView()) {
        @Suppress("UNCHECKED_CAST")
        val imageController: VKImageController<View> = imageController as VKImageController<View>
    }

    internal inner class ImageAdapter(private val images: ArrayList<WebImage>) :
            RecyclerView.Adapter<ImageViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Picks the variant whose longer side is greatest: of 640x480 and 300x900, the longer
            // sides are 640 and 900, so the 300x900 one loads. An image with no variants loads a
            // null URL.
            holder.imageController.loadUrl(images[position].images.maxByOrNull { image -> max(image.width, image.height) }?.url, imageOptions)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
            ImageViewHolder(
                (SuperappBridges.getImageBridge()
                    .createImageViewController(parent.context) as GlideImageController)
                    .also {
                        // Each page fills the pager, as ViewPager2 requires of its page views.
                        it.getView().layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
            )
    }

    public companion object {
        public const val ARG_IMAGES: String = "images"
        public const val ARG_IMAGE_START_INDEX: String = "startIndex"
        private const val DEFAULT_IMAGE_INDEX = 0
    }
}
