package games.my.cloud.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.rightFadingEdge(
    color: Color,
    isVisible: Boolean,
    width: Dp
): Modifier = composed {

    val sides = arrayOf(FadeSide.RIGHT);
    // This is checked when the modifier composes, and throws IllegalArgumentException for zero or
    // negative widths.
    require(width > 0.dp) { "Invalid fade width: Width must be greater than 0" }

    // No animation spec is given for this edge, so the width is not animated.
    val spec: AnimationSpec<Dp>? = null

    // Local state representing the current width of the fade edge.
    // A value of `null` means animation is disabled, and the static width will be used.
    val animatableWidth: Dp? = if (spec != null) {
        // Animate the width between 0.dp (invisible) and the desired `width` (visible).
        val animatedWidth by animateDpAsState(
            targetValue = if (isVisible) width else 0.dp,
            animationSpec = spec,
            label = "Fade width"
        )
        animatedWidth
    } else {
        // Animation is disabled; use the static provided width.
        null
    }

    drawWithContent {
        // Content is drawn first so the fade paints over it.
        drawContent()

        // Draw a fade effect for each edge in `sides`
        sides.forEach { edge ->
            val (startPoint, endPoint) = when (edge) {
                FadeSide.LEFT -> Offset.Zero to Offset(size.width, 0.0f)
                // Runs right to left, so gradient stop 0 sits on the right edge.
                FadeSide.RIGHT -> Offset(size.width, 0.0f) to Offset.Zero
                FadeSide.BOTTOM -> Offset(0.0f, size.height) to Offset.Zero
                FadeSide.TOP -> Offset.Zero to Offset(0.0f, size.height)
            }

            // Define the portion of the fade that is visible (opaque color).
            val widthValue = (if (animatableWidth != null) {
                animatableWidth.toPx()
            } else {
                // A hidden edge uses 0 px, so both stops sit at 0 and the gradient is transparent
                // past the edge.
                if (isVisible) width.toPx() else 0.0f
            })

            // Fade length as a share of the axis, e.g. 24 px on a 240 px wide box gives 0.1.
            val fraction = widthValue / when (edge) {
                // Horizontal edges divide by width, vertical edges by height.
                FadeSide.LEFT, FadeSide.RIGHT -> size.width
                FadeSide.BOTTOM, FadeSide.TOP -> size.height
            }

            // Create a linear gradient brush for the current edge.
            // The gradient goes from the solid `color` to transparent.
            val gradient: Brush = Brush.linearGradient(
                0.0f to color,
                fraction to Color.Transparent,

                start = startPoint,
                end = endPoint
            )

            // Draw the rectangle with the gradient to create the fading effect.
            drawRect(
                brush = gradient,
                topLeft = Offset.Zero,
                size = size,
            )
        }
    }
}
