/*
 * Loads images into an ImageView through Glide from a URL, a drawable or a resource id. Each entry
 * point first gives up if the host activity is destroyed or finishing, then sets the tint as a
 * color filter on the view. It then chains a placeholder/error drawable and the RequestOptions
 * that buildRequestOptions derives from ImageParams. That builder turns scale type, corner radii,
 * border, circle and squircle settings into one MultiTransformation: a scale step first, then at
 * most one shaping step. BorderTransformation and SquircleTransformation define equals, hashCode
 * and disk-cache keys over their parameters, so Glide can reuse cached results for equal settings.
 */
package app.image.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import imageloading.ImageLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.vk.core.extensions.tintLayerDrawable
import com.vk.core.ui.image.ImageControllerBase
import com.vk.core.ui.image.VKImageController.ImageParams
import com.vk.core.ui.image.VKImageController.ScaleType
import com.vk.core.util.Screen
import com.vk.superapp.core.extensions.findActivity
import androidx.appcompat.content.res.AppCompatResources
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import kotlin.math.min

/**
 * The tint goes on the view rather than into the bitmap, so it also covers the placeholder and
 * error drawables shown by the same view.
 */
@UiThread
internal class GlideImageController(
        context: Context
) : ImageControllerBase<ImageView>(context) {

    override fun createView(): ImageView {
        return ImageView(context)
    }

    override fun loadUrl(url: String?, imageParams: ImageParams) {
        // Returning here leaves the view's current image and color filter as they were; Glide does
        // not accept requests tied to a destroyed activity.
        if (isViewDestroyed()) return
        // A null tintColor clears any filter left on the reused view by an earlier load.
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
        @Suppress("NAME_SHADOWING")
        var requestBuilder = Glide.with(view)
                .load(url)
        // With disableCache both the disk and memory caches are bypassed, so each call fetches the
        // URL again.
        if (imageParams.disableCache) {
            requestBuilder = requestBuilder
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
        }
        // buildRequestOptions sets only a transform, so applying it after applyDrawableOptions
        // keeps the placeholder and error drawables.
        requestBuilder.applyDrawableOptions(imageParams)
                .apply(imageParams.buildRequestOptions())
                .into(view)
    }

    override fun loadDrawable(drawable: Drawable?, imageParams: ImageParams) {
        if (isViewDestroyed()) return
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
        Glide.with(view)
                .load(drawable)
                .applyDrawableOptions(imageParams)
                .apply(imageParams.buildRequestOptions())
                .into(view)
    }

    override fun loadUrlWithCallback(url: String?, imageParams: ImageParams, onLoadCallback: ImageLoadCallback) {
        if (isViewDestroyed()) return
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
        @Suppress("NAME_SHADOWING")
        var requestBuilder = Glide.with(view)
                .load(url)
        if (imageParams.disableCache) {
            requestBuilder = requestBuilder
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
        }
        requestBuilder.applyDrawableOptions(imageParams)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on and show the error drawable; the callback
                    // only observes the outcome.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        onLoadCallback.onError(e)
                        return false
                    }

                    // Returning false lets Glide set the resource on the view as usual.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onLoadCallback.onSuccess()
                        return false
                    }
                })
                .apply(imageParams.buildRequestOptions())
                .into(view)
    }

    /**
     * Same flow as loadDrawable with a resource id as the model; there is no disableCache handling
     * on this path.
     */
    fun loadResource(@DrawableRes resId: Int, imageParams: ImageParams) {
        if (isViewDestroyed()) return
        view.colorFilter = imageParams.tintColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
        Glide.with(view)
                .load(resId)
                .applyDrawableOptions(imageParams)
                .apply(imageParams.buildRequestOptions())
                .into(view)
    }

    /**
     * An explicit placeholder drawable wins; otherwise a nonzero placeholderRes is resolved
     * through AppCompatResources. The same drawable serves as the error image. With neither, the
     * builder is returned unchanged.
     */
    private fun RequestBuilder<Drawable>.applyDrawableOptions(imageParams: ImageParams): RequestBuilder<Drawable> {
        var placeholder = imageParams.placeholder
        if (placeholder == null) {
            val placeholderResource = imageParams.placeholderRes
            if (placeholderResource != 0) {
                placeholder = AppCompatResources.getDrawable(context, placeholderResource)
            }
        }
        imageParams.placeholderLayerTint?.let { placeholderLayerTint ->
            tintLayerDrawable(placeholder, placeholderLayerTint)
        }
        return placeholder?.let {
            placeholder(it)
                    .error(it)
        } ?: this
    }

    /**
     * Because && binds tighter than ||, this is (destroyed) or (finishing). A context with no
     * activity (findActivity gives null) counts as alive.
     */
    private fun isViewDestroyed(): Boolean {
        val activity = view.context.findActivity()
        return activity != null && activity.isDestroyed || activity?.isFinishing == true
    }

    /**
     * Corner radii in pixels, clockwise from top left. Data-class equality feeds
     * BorderTransformation.equals, and its hashCode feeds the cache key.
     */
    private data class RoundingParamsPx(
            val topLeft: Float,
            val topRight: Float,
            val bottomRight: Float,
            val bottomLeft: Float
    ) {
        constructor() : this(0f, 0f, 0f, 0f)

        /**
         * True only when all four radii are exactly 0f. Only then does the non-circle path skip
         * rounding.
         */
        val isZero: Boolean
            get() = topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f

        companion object {

            /**
             * Used for the circle case, where transform never reads the radii.
             */
            val DEFAULT = RoundingParamsPx()
        }
    }

    private companion object {

        fun ImageParams.buildRequestOptions(): RequestOptions {
            val transformationList = mutableListOf<Transformation<Bitmap>>()
            // The when has no else branch, so it compiles only while these three cases cover
            // ScaleType.
            transformationList += when (scaleType) {
                ScaleType.CENTER_INSIDE -> CenterInside()
                ScaleType.FIT_XY -> FitCenter()
                ScaleType.CENTER_CROP -> CenterCrop()
            }
            // Radii arrive in dp and are converted with Screen.dp before they are used as pixel
            // radii.
            val roundingParams = run {
                val roundingParams = roundingParams
                RoundingParamsPx(
                        topLeft = Screen.dp(roundingParams.topLeft).toFloat(),
                        topRight = Screen.dp(roundingParams.topRight).toFloat(),
                        bottomRight = Screen.dp(roundingParams.bottomRight).toFloat(),
                        bottomLeft = Screen.dp(roundingParams.bottomLeft).toFloat()
                )
            }
            val borderWidth = borderWidth
            val isCircle = isCircle
            val squircleCurvature = squircleCurvature

            // The order of preference is circle, then squircle, then rounded rectangle. It is the
            // same with a border and without one.
            if (borderWidth > 0f) {
                val borderColor = borderColor
                if (isCircle) {
                    // Circle mode ignores the radii, so DEFAULT keeps equals and the cache key
                    // independent of any radii that were passed.
                    transformationList += BorderTransformation(
                            borderWidth = borderWidth,
                            borderColor = borderColor,
                            circle = true,
                            radii = RoundingParamsPx.DEFAULT
                    )
                } else if (squircleCurvature != null) {
                    transformationList += SquircleTransformation(
                            squircleCurvature.toDouble(),
                            borderWidth,
                            borderColor
                    )
                } else {
                    transformationList += BorderTransformation(
                            borderWidth = borderWidth,
                            borderColor = borderColor,
                            circle = false,
                            radii = roundingParams
                    )
                }
            } else {
                // Without a border a circle uses Glide's CircleCrop, and a squircle is built with
                // no stroke. Rounding is added only for nonzero radii; otherwise only the scale
                // step applies.
                if (isCircle) {
                    transformationList += CircleCrop()
                } else if (squircleCurvature != null) {
                    transformationList += SquircleTransformation(squircleCurvature.toDouble(), 0f, 0)
                } else if (!roundingParams.isZero) {
                    transformationList += BorderTransformation(
                            borderWidth = 0f,
                            borderColor = 0,
                            circle = false,
                            radii = roundingParams
                    )
                }
            }
            // MultiTransformation runs the list in order, so the shaping step works on the bitmap
            // the scale step has already produced.
            return RequestOptions()
                    .transform(MultiTransformation(transformationList))
        }
    }

    /**
     * Rounds or circle-crops a bitmap and strokes a border along the same outline.
     */
    private class BorderTransformation(
            private val borderWidth: Float,
            private val borderColor: Int,
            private val circle: Boolean,
            private val radii: RoundingParamsPx
    ) : BitmapTransformation() {

        private val paint = Paint().apply {
            color = borderColor
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }

        /**
         * The key is the ID bytes plus a 16-byte buffer: a 4-byte float and three 4-byte ints. The
         * radii enter only through their hashCode.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(ID_BYTES)
            messageDigest.update(
                    ByteBuffer.allocate(Float.SIZE_BYTES + Int.SIZE_BYTES * 3)
                            .putFloat(borderWidth)
                            .putInt(borderColor)
                            .putInt(if (circle) 1 else 0)
                            .putInt(radii.hashCode())
                            .array()
            )
        }

        /**
         * Compares the same fields that hashCode and the disk key use, so equal instances hit the
         * same cache entries.
         */
        override fun equals(other: Any?): Boolean {
            return other is BorderTransformation
                    && other.borderColor == borderColor
                    && other.borderWidth == borderWidth
                    && other.circle == circle
                    && other.radii == radii
        }

        override fun hashCode(): Int {
            return Objects.hash("GlideBorderTransformation", this.borderWidth, this.borderColor, this.circle, this.radii)
        }

        override fun transform(pool: BitmapPool, source: Bitmap, toWidth: Int, toHeight: Int): Bitmap {
            // A stroke is centred on its path, so the outline is inset by half the width to keep
            // the border inside the bitmap. For example, width 4 gives an inset of 2.
            val borderWidth =  borderWidth / 2
            if (circle) {
                // circleCrop returns the cropped square; for a 100px square with width 4 the ring
                // is drawn at radius 50 - 2 = 48 around (50, 50).
                val squared = TransformationUtils.circleCrop(pool, source, toWidth, toHeight)
                val radius = min(squared.width, squared.height) / 2f
                with(Canvas(squared)) {
                    drawCircle(radius, radius, radius - borderWidth, this@BorderTransformation.paint)
                    // Detaches the canvas from the bitmap before it is returned.
                    setBitmap(null)
                }
                return squared
            } else if (!radii.isZero) {
                // Rounded copy of the source, painted through a shader under the shared drawing lock.
                val topLeft = radii.topLeft
                val topRight = radii.topRight
                val bottomRight = radii.bottomRight
                val bottomLeft = radii.bottomLeft
                val config = Bitmap.Config.ARGB_8888
                // BitmapShader is fed an ARGB_8888 bitmap here; other configs are copied first,
                // and the copy is handed back to the pool afterwards.
                val mutated = if (source.config == Bitmap.Config.ARGB_8888) source else source.copy(Bitmap.Config.ARGB_8888, false)
                // The result takes the source's size, not toWidth by toHeight.
                val result = pool.get(mutated.width, mutated.height, config)
                result.setHasAlpha(true)
                val shader = BitmapShader(mutated, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                val paint = Paint()
                paint.isAntiAlias = true
                paint.setShader(shader)
                val rect = RectF(0f, 0f, result.width.toFloat(), result.height.toFloat())
                // This is the lock TransformationUtils uses for its own canvas drawing, so this
                // drawing is serialized with Glide's.
                TransformationUtils.getBitmapDrawableLock().lock()
                try {
                    val canvasToTransform = Canvas(result)
                    // A pooled bitmap may hold old pixels, so it is cleared to transparent before
                    // the rounded shape is drawn.
                    canvasToTransform.drawColor(0, PorterDuff.Mode.CLEAR)
                    val path = Path()
                    // Each corner takes an x and a y radius, in the order top-left, top-right,
                    // bottom-right, bottom-left.
                    val rawRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                            bottomLeft, bottomLeft)
                    path.addRoundRect(rect, rawRadii, Path.Direction.CW)
                    canvasToTransform.drawPath(path, paint)
                    canvasToTransform.setBitmap(null)
                } finally {
                    TransformationUtils.getBitmapDrawableLock().unlock()
                }
                if (mutated != source) {
                    pool.put(mutated)
                }
                // Draw the border over the rounded image.
                val canvas = Canvas(result)
                val rawRadii = floatArrayOf(radii.topLeft, radii.topLeft, radii.topRight, radii.topRight,
                        radii.bottomRight, radii.bottomRight, radii.bottomLeft, radii.bottomLeft)
                val path = Path()
                // Same radii as the clip, but every edge is inset by half the stroke width.
                path.addRoundRect(
                        borderWidth,
                        borderWidth,
                        result.width - borderWidth,
                        result.height - borderWidth,
                        rawRadii,
                        Path.Direction.CW
                )
                canvas.drawPath(path, this@BorderTransformation.paint)
                return result
            } else {
                // Neither a circle nor any radii: the source is returned untouched.
                return source
            }
        }

        private companion object {
            /**
             * Same string that hashCode mixes in, which separates these keys from other
             * transformations.
             */
            val ID_BYTES = "GlideBorderTransformation".toByteArray(Key.CHARSET)
        }
    }
}
