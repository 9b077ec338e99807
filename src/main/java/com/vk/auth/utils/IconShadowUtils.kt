package com.vk.auth.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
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

    /** [bitmap] over a soft dark disc a little larger than it, so the icon stands out on a photo. */
    fun withShadow(context: Context, bitmap: Bitmap): Bitmap {
        val pad = Screen.dp(2)
        val result = Bitmap.createBitmap(bitmap.width + 2 * pad, bitmap.height + 2 * pad, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawCircle(result.width / 2f, result.height / 2f + pad / 2f, result.width / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 })
        canvas.drawBitmap(bitmap, pad.toFloat(), pad.toFloat(), null)
        return result
    }
}
