/*
 * Draws a thin horizontal progress bar on a canvas as two round-capped lines through the vertical
 * middle: a full-width track in the background color, then the filled part in the foreground color
 * on top of it. Both passes go through one helper that maps a 0..1 fraction to start and end x
 * positions. The helper flips the fill side in right-to-left layouts.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors

@Composable
fun RoundedLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = CloudColors.Secondary,
    backgroundColor: Color = CloudColors.Scrim,
    indicatorWidth: Dp = 240.dp,
    indicatorHeight: Dp = 2.dp
) {
    // The stroke width equals the canvas height, so each line fills the bar's full thickness.
    // Round caps extend half a stroke past each end, so they can reach slightly outside the
    // canvas.
    Canvas(
        modifier
            .progressSemantics(progress)
            .size(indicatorWidth, indicatorHeight)
            .focusable()
    ) {
        // The track is drawn first at full length so the fill, drawn second, paints over it;
        // swapping the order would hide the fill.
        drawRoundedSegment(
            progress = 1f,
            color = backgroundColor,
            strokeWidth = size.height
        )
        drawRoundedSegment(
            progress = progress,
            color = color,
            strokeWidth = size.height
        )
    }
}

/**
 * progress is used unclamped, so callers keep it within 0..1 or the line runs past the canvas.
 */
private fun DrawScope.drawRoundedSegment(
    progress: Float,
    color: Color,
    strokeWidth: Float
) {
    val canvasWidth = size.width
    val canvasHeight = size.height
    val startYPoint = canvasHeight / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts the filled part grows from the right edge
    val startXPoint = (if (isLtr) 0f else 1f - progress) * canvasWidth
    // With width 240 and progress 0.25, LTR draws from 0 to 60 and RTL from 180 to 240.
    val endXPoint = (if (isLtr) progress else 1f) * canvasWidth
    drawLine(
        color = color,
        start = Offset(startXPoint, startYPoint),
        end = Offset(endXPoint, startYPoint),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
}
