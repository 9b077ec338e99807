/*
 * Draws the regular offerwall banner as a full-width card with rounded corners in the primary
 * color. The card is at most 170dp tall and its content is centered. A private preview shows it
 * under CloudTheme.
 */
package games.my.cloud.feature_settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme

@Composable
internal fun RegularOfferwallBannerView(
    modifier: Modifier = Modifier
) {
    // The same shape feeds both clip and background, so the fill and the clipped content share
    // matching 12dp corners.
    val shape: Shape = RoundedCornerShape(12.dp)
    // Padding comes before fillMaxWidth and background. On a 360dp-wide parent the card is
    // therefore 328dp wide, and the 16dp side margins stay uncolored.
    BoxWithConstraints(
        modifier = modifier
            .padding(16.dp, 0.dp)
            .heightIn(max = 170.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(
                color = CloudColors.Primary,
                shape = shape
            ),
        contentAlignment = Alignment.Center,
        content = regularBannerContent
    )
}

@Preview
@Composable
private fun RegularOfferwallBannerView_Preview() {
    CloudTheme {
        regularBannerSurfacePreview()
    }
}
