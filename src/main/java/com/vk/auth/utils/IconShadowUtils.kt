package com.vk.auth.utils

import android.content.Context
import com.vk.core.extensions.getThemeColor
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import games.my.cloud.R

/** How the sign-in screens draw a user's avatar. */
object IconShadowUtils {

    /** A round avatar, ringed by a [borderDp] wide border in the theme's image border colour. */
    fun createDefaultImageOptions(context: Context, borderDp: Int = 0): VKImageController.ImageParams =
        VKImageController.ImageParams(
            isCircle = true,
            borderWidth = Screen.dpFloat(borderDp.toFloat()),
            borderColor = context.getThemeColor(R.attr.vk_image_border),
        )
}
