package com.vk.superapp.bridges

import android.content.Context
import app.image.glide.GlideImageController
import com.vk.core.ui.image.VKImageController

/**
 * Loads the images the kit's screens show.
 */
interface SuperappImageBridge {

    /** An image view with its loader, for one picture of a kit screen (Glide's unless the host has its own). */
    fun createImageViewController(context: Context): VKImageController<*> = GlideImageController(context)
}
