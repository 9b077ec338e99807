package squircle

import android.graphics.Path
import android.util.LruCache
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * One squircle outline: radius in pixels and smoothness (0 a circle, towards 1 a square).
 */
data class SquircleKey(val radius: Int, val smoothness: Double)

/**
 * Squircle outlines (superellipses |x|^n + |y|^n = r^n, n = 2 + 8 * smoothness) in a 2r square,
 * kept in a small cache by radius and smoothness.
 */
object Squircle {
    private const val POINTS = 64

    val cache = LruCache<SquircleKey, Path>(16)

    fun createPath(radius: Int, smoothness: Double): Path {
        val exponent = 2.0 / (2.0 + 8.0 * smoothness)
        val path = Path()
        for (i in 0 until POINTS) {
            val angle = 2 * Math.PI * i / POINTS
            val c = cos(angle)
            val s = sin(angle)
            val x = (radius + radius * sign(c) * abs(c).pow(exponent)).toFloat()
            val y = (radius + radius * sign(s) * abs(s).pow(exponent)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        cache.put(SquircleKey(radius, smoothness), path)
        return path
    }
}
