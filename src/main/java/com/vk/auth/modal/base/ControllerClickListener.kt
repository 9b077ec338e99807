/*
 * Forwards a click to the host's callback with this listener's image controller and URL. Nothing
 * happens while the host has no callback set.
 */
package com.vk.auth.modal.base

import android.view.View
import com.vk.core.ui.image.VKImageController
import app.image.glide.GlideImageController

internal class ControllerClickListener(
    private val host: ModalAuthView,
    controller: GlideImageController,
    private val url: String
) : View.OnClickListener {
    private val controller: VKImageController<*> = controller

    override fun onClick(receiver: View) {
        host.callback?.onClick(controller as GlideImageController, url)
    }
}
