/*
 * Holds a tooling preview for the TopArcOutline shape.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun DiscountShape_Preview() {
    // Fills a 56 dp box with a fixed color clipped to TopArcOutline and aligns the preview content
    // to its bottom center.
    BoxWithConstraints(
        Modifier
            .background(Color(0xFFE94B8D), TopArcOutline())
            .size(56.dp),
        contentAlignment = Alignment.BottomCenter,
        content = `ComposableSingletons$ShapeKt`.`lambda-1`
    )
}
