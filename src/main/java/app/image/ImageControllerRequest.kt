/*
 * Pairs a Glide-backed image controller with a URL, exposing the controller as
 * VKImageController<View>, and defines equality and hashing on both, so two requests match only
 * when URL and controller match.
 */
package app.image

import android.view.View
import app.image.glide.GlideImageController
import com.vk.core.ui.image.VKImageController

class ImageControllerRequest internal constructor(
    controller: GlideImageController,
    val url: String
) {
    /**
     * Generics are erased, so only the raw interface type is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val controller: VKImageController<View> = controller as VKImageController<View>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageControllerRequest) return false
        if (url != other.url) return false
        if (controller != other.controller) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Hashes the same two fields that equals compares.
        result = 31 * result + controller.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageRequest(url=$url, controller=$controller)"
    }
}
