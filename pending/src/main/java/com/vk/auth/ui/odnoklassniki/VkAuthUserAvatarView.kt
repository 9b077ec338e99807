package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import bridges.SuperappBridges
import com.vk.core.ui.themes.VKPlaceholderView
import imaging.VkImageController
import theming.ActivityContextResolver

/**
 * Inflated with the context returned by ActivityContextResolver.resolve(ctx), not ctx itself.
 */
internal class VkAuthUserAvatarView(ctx: Context, attrs: AttributeSet?) :
    FrameLayout(ActivityContextResolver.resolve(ctx), attrs, 0) {

    val avatarPlaceholder: VkImageController
    val avatarImage: ImageView

    init {
        // The whole avatar view draws with a software layer rather than a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_avatar, this)
        val avatarPlaceholderHolder = findViewById<VKPlaceholderView>(R.id.avatar_placeholder)
        SuperappBridges.prepare()
        avatarPlaceholder = VkImageController(context)
        // The layout's placeholder is swapped for the controller's own view, which
        // avatarPlaceholder then draws into.
        avatarPlaceholderHolder.replaceWith(avatarPlaceholder.createView())
        avatarImage = findViewById(R.id.avatar_image)
    }
}
