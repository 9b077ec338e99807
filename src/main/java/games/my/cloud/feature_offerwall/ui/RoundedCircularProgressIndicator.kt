/*
 * Draws a circular progress arc on a Canvas sized to the given diameter. The arc starts at the top
 * and sweeps clockwise by progress times 360 degrees, with rounded stroke ends. No background
 * track is drawn.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors

@Composable
internal fun RoundedCircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = CloudColors.Secondary,
    strokeWidth: Dp = 1.dp,
    diameter: Dp = 40.dp,
) {
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
    }
    Canvas(
        modifier = modifier
            .size(diameter)
    ) {
        // Progress is used as a fraction, so 0.25 sweeps 90 degrees, from the top round to the
        // right side.
        val sweep = progress * 360
        // Arc starts at the top of the circle
        val startAngle = 270f
        // Insetting by half the stroke width keeps the stroke inside the canvas. With the default
        // 40 dp diameter and 1 dp stroke, the arc's box is 39 dp square, offset by 0.5 dp.
        val inset = stroke.width / 2
        val arcSize = size.minDimension - (2 * inset)
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(arcSize, arcSize),
            style = stroke
        )
    }
}
