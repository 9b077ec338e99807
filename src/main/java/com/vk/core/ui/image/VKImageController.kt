/*
 * Declares how a view of type V is loaded from a URL or a Drawable, with display options bundled
 * in ImageParams. Every load method defaults its params to ImageParams.DEFAULT, and one URL
 * variant also takes an ImageLoadCallback. Implementations expose the target view through getView.
 */
package com.vk.core.ui.image

import imageloading.ImageLoadCallback
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

interface VKImageController<V : View> {

    fun loadUrl(
        url: String?,
        params: ImageParams = ImageParams.DEFAULT,
    )

    fun loadDrawable(
        drawable: Drawable?,
        params: ImageParams = ImageParams.DEFAULT,
    )

    fun loadUrlWithCallback(
        url: String?,
        params: ImageParams = ImageParams.DEFAULT,
        callback: ImageLoadCallback,
    )

    fun getView(): V

    /**
     * roundingParams defaults to cornerRadiusF on all four corners, so ImageParams(cornerRadiusF =
     * 8f) yields RoundingParams(8f, 8f, 8f, 8f); passing roundingParams explicitly replaces that
     * default.
     */
    data class ImageParams(
        val cornerRadiusF: Float = 0f,
        val roundingParams: RoundingParams = RoundingParams(
            cornerRadiusF,
            cornerRadiusF,
            cornerRadiusF,
            cornerRadiusF,
        ),
        val isCircle: Boolean = false,
        val squircleCurvature: Double? = null,
        @ColorInt val placeholderRes: Int = 0,
        val placeholder: Drawable? = null,
        @ColorRes val placeholderLayerTint: Int? = null,
        val scaleType: ScaleType = ScaleType.CENTER_CROP,
        val placeholderScaleType: ScaleType? = ScaleType.FIT_XY,
        val borderWidth: Float = 0f,
        @ColorInt val borderColor: Int = 0,
        val tintColor: Int? = null,
        val paintFilterBitmap: Boolean = false,
        val disableCache: Boolean = false,
        val size: Size? = null,
    ) {
        companion object {
            /**
             * One shared default instance; derive variants with copy() rather than building each
             * option from scratch.
             */
            val DEFAULT = ImageParams()
        }
    }

    enum class ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_XY,
    }

    /**
     * Radii are ordered top-left, top-right, bottom-right, bottom-left, the same order ImageParams
     * uses to fill them.
     */
    class RoundingParams(
        val topLeft: Float,
        val topRight: Float,
        val bottomRight: Float,
        val bottomLeft: Float,
    )

}
