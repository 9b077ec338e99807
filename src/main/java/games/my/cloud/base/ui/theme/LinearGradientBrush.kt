/*
 * Turns a colour list and an angle in degrees into a linear gradient sized to the area being
 * drawn. createShader runs for each size. It pushes the box centre half a diagonal along the
 * angle, clamps that point into the box with y flipped, and uses the clamped point and its mirror
 * through the centre as the gradient's ends. equals and hashCode cover all three properties, so
 * brushes built from the same inputs compare equal.
 */
package games.my.cloud.base.ui.theme

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class LinearGradientBrush(
    val colors: List<Color>,
    val angle: Float,
    val tileMode: TileMode,
) : ShaderBrush() {
    /**
     * Example, 100×100 at angle 0: halfDiagonal ≈ 70.7, startPoint (120.7, 50), clamped endPoint
     * (100, 50), from (0, 50), so the gradient runs left to right. At 90 it runs from (50, 100) to
     * (50, 0), bottom to top, because y is flipped during clamping.
     */
    override fun createShader(size: Size): Shader {
        // Degrees to radians; the result is a Double, which cos and sin take.
        val angleRad = angle / 180.0f * PI
        val xMul = cos(angleRad).toFloat()
        val yMul = sin(angleRad).toFloat()
        val halfDiagonal = sqrt(size.width.pow(2) + size.height.pow(2)) / 2
        // Centre pushed halfDiagonal along the angle, which can land outside the box.
        val startPoint = Offset(x = size.width / 2f, y = size.height / 2f) +
            Offset(x = halfDiagonal * xMul, y = halfDiagonal * yMul)
        val endPoint = Offset(
            x = min(startPoint.x.coerceAtLeast(0f), size.width),
            y = size.height - min(startPoint.y.coerceAtLeast(0f), size.height),
        )

        return LinearGradientShader(
            from = Offset(size.width, size.height) - endPoint,
            to = endPoint,
            colors = colors,
            colorStops = null,
            tileMode = tileMode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientBrush) return false
        if (colors != other.colors) return false
        if (angle != other.angle) return false
        if (tileMode != other.tileMode) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal brushes always get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinearGradient(colors=$colors, angle=$angle, tileMode=$tileMode)"
    }
}
