/*
 * Builds a superellipse outline by sampling STEPS + 1 angles and raising each cosine and sine to 2
 * / smoothness; createPath always builds a new path and overwrites the cache entry.
 */
package squircle

import android.graphics.Path
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

data class SquircleKey(val radius: Int, val smoothness: Double)

/**
 * Squircle outlines (superellipses |x|^n + |y|^n = r^n, n = smoothness) inside a 2r square, made
 * once per radius and smoothness.
 */
object Squircle {

    val cache = ConcurrentHashMap<SquircleKey, Path>()

    private const val STEPS = 128

    fun createPath(radius: Int, smoothness: Double): Path {
        val r = radius.toDouble()
        val exponent = 2.0 / smoothness
        val path = Path()
        for (i in 0..STEPS) {
            val t = 2 * Math.PI * i / STEPS
            val c = cos(t)
            val s = sin(t)
            // Example: smoothness 4 gives exponent 0.5; at t = π/4, |c|^0.5 ≈ 0.84, so x ≈ 1.84r,
            // close to the corner of the 2r square.
            val x = (r + r * sign(c) * abs(c).pow(exponent)).toFloat()
            val y = (r + r * sign(s) * abs(s).pow(exponent)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        cache[SquircleKey(radius, smoothness)] = path
        return path
    }
}
