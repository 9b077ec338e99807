package animation

import android.graphics.PointF
import android.view.animation.Interpolator
import kotlin.math.abs

/**
 * Eases along the cubic Bézier curve from (0, 0) to (1, 1) over the control points [start] and
 * [end]; [coefficientA], [coefficientB] and [coefficientC] hold the curve's cubic, square and
 * linear terms, worked out from the control points as it is read.
 */
class CubicBezierInterpolator : Interpolator {
    @JvmField var start = PointF()
    @JvmField var end = PointF()
    @JvmField var coefficientA = PointF()
    @JvmField var coefficientB = PointF()
    @JvmField var coefficientC = PointF()

    override fun getInterpolation(input: Float): Float {
        coefficientC.set(3 * start.x, 3 * start.y)
        coefficientB.set(3 * (end.x - start.x) - coefficientC.x, 3 * (end.y - start.y) - coefficientC.y)
        coefficientA.set(1 - coefficientC.x - coefficientB.x, 1 - coefficientC.y - coefficientB.y)
        // The curve's t at which x is the input (Newton's method), then y at that t.
        var t = input
        for (i in 0 until 16) {
            val error = t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x)) - input
            val slope = coefficientC.x + t * (2 * coefficientB.x + 3 * t * coefficientA.x)
            if (abs(error) < 1e-4f || slope == 0f) break
            t = (t - error / slope).coerceIn(0f, 1f)
        }
        return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y))
    }
}
