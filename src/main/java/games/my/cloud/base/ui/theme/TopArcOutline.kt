/*
 * Builds a shape whose outline is the full rectangle with only its top-right corner rounded, for
 * any place that takes a Compose Shape.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TopArcOutline : Shape {
    /**
     * layoutDirection is ignored, so the rounded corner stays on the right in right-to-left
     * layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // This is in raw pixels, since density is not used. The arc's rectangle is arcRadius wide,
        // so the corner's radius is half of it: 12 px.
        val arcRadius = 24f
        val path = Path().apply {
            reset()

            lineTo(0f, size.height)
            lineTo(size.width, size.height)
            lineTo(size.width, arcRadius)

            // Rounded corner at the top-right
            val arcRect = Rect(
                size.width - arcRadius,
                0f,
                size.width,
                arcRadius
            )
            // With forceMoveTo false, the path first runs straight from (width, 24) to the arc's
            // start at angle 0, which is (width, 12). It then sweeps 90° anticlockwise to (width −
            // 12, 0).
            arcTo(arcRect, 0f, -90f, false)

            lineTo(0f, 0f)

            close()
        }

        return Outline.Generic(path)
    }
}
