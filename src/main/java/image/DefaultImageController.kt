package image

import android.content.Context
import android.view.View
import bridges.SuperappBridges
import com.vk.core.ui.image.VKImageController

/** The image bridge's image view controller for [context]; [view] is the view it loads into. */
class DefaultImageController(context: Context) {

    @Suppress("UNCHECKED_CAST")
    private val controller = SuperappBridges.imageBridge.createImageViewController(context) as VKImageController<View>

    val view: View get() = controller.getView()

    fun loadUrl(url: String?, params: VKImageController.ImageParams) = controller.loadUrl(url, params)
}
