/*
 * A Glide bitmap transformation that clips an image to a squircle outline centred in it and can
 * stroke that outline. transform takes the outline path from Squircle's cache, or creates it, for
 * the radius and smoothness. It moves the path to the image centre, clips and draws the source,
 * then optionally strokes a slightly shrunken copy. equals, hashCode and the disk-cache key all
 * cover the same three parameters.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import squircle.Squircle
import squircle.SquircleKey
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import kotlin.math.min

internal class SquircleTransformation(
        private val smoothness: Double,
        private val strokeWidth: Float,
        private val strokeColor: Int
) : BitmapTransformation() {

    /**
     * Null when the width is 0 or the color is transparent, so transform skips the stroke. It is
     * computed lazily without locking.
     */
    private val strokePaint by lazy(LazyThreadSafetyMode.NONE) {
        if (strokeWidth != 0f && strokeColor != Color.TRANSPARENT) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = strokeColor
                strokeWidth = this@SquircleTransformation.strokeWidth
            }
        } else {
            null
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(
                ByteBuffer.allocate(Double.SIZE_BYTES + Float.SIZE_BYTES + Int.SIZE_BYTES)
                        .putDouble(smoothness)
                        .putFloat(strokeWidth)
                        .putInt(strokeColor)
                        .array()
        )
    }

    /**
     * Draws into a new bitmap of the output size instead of a pooled one. The radius uses integer
     * division: a 101×80 source gives 40.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = Bitmap.createBitmap(
                outWidth,
                outHeight,
                Bitmap.Config.ARGB_8888
        )
        val path = Path()
        val matrix = Matrix()
        val canvas = Canvas(result)
        val radius = min(toTransform.width, toTransform.height) / 2
        // path.set copies the cached path, so the transforms below leave the cached instance
        // unchanged.
        val thePath = Squircle.cache.get(SquircleKey(radius, smoothness)) ?: Squircle.createPath(
                radius,
                smoothness
        )
        path.set(thePath)
        // The created path is centred on (radius, radius); for 101×80 with radius 40 the shift is
        // (10.5, 0).
        matrix.postTranslate(
                toTransform.width / 2f - radius,
                toTransform.height / 2f - radius
        )
        path.transform(matrix)
        canvas.clipPath(path)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        strokePaint?.let { strokePaint ->
            val scale = (radius * 2 - strokeWidth) / (radius * 2)
            matrix.setScale(scale, scale, toTransform.width / 2f, toTransform.height / 2f)
            path.transform(matrix)
            canvas.drawPath(path, strokePaint)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is SquircleTransformation
                && other.smoothness == smoothness
                && other.strokeWidth == strokeWidth
                && other.strokeColor == strokeColor
    }

    override fun hashCode(): Int {
        return Objects.hash("GlideSquircleTransformation", smoothness, strokeWidth, strokeColor)
    }

    private companion object {
        val ID_BYTES = "GlideSquircleTransformation".toByteArray(Key.CHARSET)
    }
}
