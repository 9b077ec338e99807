package com.vk.superapp.bridges

import android.content.Context
import com.vk.core.ui.image.VKImageController

/**
 * Loads the images the kit's screens show.
 */
interface SuperappImageBridge {

    /** An image view with its loader, for one picture of a kit screen. */
    fun createImageViewController(context: Context): VKImageController<*>
}
