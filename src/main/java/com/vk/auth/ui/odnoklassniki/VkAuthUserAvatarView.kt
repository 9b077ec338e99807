/*
 * Avatar widget that inflates its layout, swaps the placeholder holder for a view from the image
 * bridge's controller and loads photos through that controller. A separate image view shows a
 * service icon, drawn with a shadow, once showServiceIcon is called.
 */
package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import bridges.SuperappBridges
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import games.my.cloud.R
import themes.ActivityContextResolver
import androidx.core.view.ViewCompat

internal class VkAuthUserAvatarView(ctx: Context, attrs: AttributeSet?) :
    FrameLayout(ActivityContextResolver.resolve(ctx), attrs, 0) {

    val avatarPlaceholder: VKImageController<View>
    val avatarImage: ImageView

    init {
        // Draws this view with a software layer instead of hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_avatar, this)
        // The holder must exist in the layout; the !! throws otherwise.
        val avatarPlaceholderHolder = findViewById<VKPlaceholderView>(R.id.avatar_placeholder)!!
        @Suppress("UNCHECKED_CAST")
        avatarPlaceholder = SuperappBridges.imageBridge.createImageViewController(context) as VKImageController<View>
        avatarPlaceholderHolder.replaceWith(avatarPlaceholder.getView())
        // requireViewById throws if the layout has no avatar_image.
        avatarImage = ViewCompat.requireViewById(this, R.id.avatar_image)
    }

    /** The user's photo at [url], drawn as [params] say. */
    fun load(url: String?, params: VKImageController.ImageParams) = avatarPlaceholder.loadUrl(url, params)

    /** The service's [icon] at the avatar's corner. */
    fun showServiceIcon(icon: Bitmap) {
        // The icon is wrapped with a shadow before being set.
        avatarImage.setImageBitmap(IconShadowUtils.withShadow(context, icon))
        avatarImage.visibility = View.VISIBLE
    }
}
