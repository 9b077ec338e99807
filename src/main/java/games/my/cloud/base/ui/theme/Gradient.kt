package games.my.cloud.base.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

fun Modifier.angledGradientBackground(
    colors: List<Color>,
    degrees: Float,
): Modifier = drawBehind {
    if (colors.size == 1) {
        // If there's only 1 color, we just let compose paint the background
        return@drawBehind
    }

    val (width, height) = size.let { size -> size.width to size.height }
    // Angle of the box diagonal. For a 200x100 box this is about 0.4636 rad (26.57°).
    val diagonalRadians = atan2(height.toDouble(), width.toDouble()).toFloat()

    if (diagonalRadians == 0f || diagonalRadians == PI.toFloat() / 2f) {
        // If the angle is a straight line, we just let compose paint the background
        return@drawBehind
    }

    // Degrees normalized into [0, 360) and converted to radians
    val normalizedDegrees = (degrees % 360f).let { if (it < 0f) it + 360f else it }
    val gradientRadians = (normalizedDegrees * PI / 180).toFloat()

    // Length of the gradient line so that it reaches the edges of the drawn area
    val offsetHypotenuse = when {
        // The branch depends on which edge the gradient ray leaves through. At 0° in a 200x100
        // box, 200 / cos 0 = 200, so the line spans the full width.
        0f <= gradientRadians && gradientRadians <= diagonalRadians -> width / cos(gradientRadians)
        (2 * PI) - diagonalRadians <= gradientRadians && gradientRadians <= 2 * PI -> width / cos(gradientRadians)

        diagonalRadians <= gradientRadians && gradientRadians <= (PI - diagonalRadians).toFloat() -> height / sin(gradientRadians)

        // cos is negative here, so it is negated to keep the length positive.
        PI - diagonalRadians <= gradientRadians && gradientRadians <= PI + diagonalRadians -> width / -cos(gradientRadians)
        // sin is negative here, so it is negated to keep the length positive.
        PI + diagonalRadians <= gradientRadians && gradientRadians <= (2 * PI) - diagonalRadians -> height / -sin(gradientRadians)

        else -> hypot(width, height)
    }

    // Start and end sit symmetrically about the center. Compose's y axis points down, so 90° runs
    // from top to bottom.
    val gradientLineHalfX = offsetHypotenuse * cos(gradientRadians) / 2f
    val gradientLineHalfY = offsetHypotenuse * sin(gradientRadians) / 2f
    val diagonalMidPoint = center
    val linearGradient = Brush.linearGradient(
        colors = colors,
        start = Offset(diagonalMidPoint.x - gradientLineHalfX, diagonalMidPoint.y - gradientLineHalfY),
        end = Offset(diagonalMidPoint.x + gradientLineHalfX, diagonalMidPoint.y + gradientLineHalfY),
        tileMode = TileMode.Clamp,
    )

    drawRect(brush = linearGradient, size = size)
}
