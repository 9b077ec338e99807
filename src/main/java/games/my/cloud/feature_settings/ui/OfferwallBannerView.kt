/*
 * Lays out the offerwall banner as a box inset 16dp on the left and right, with no vertical
 * padding and its content anchored to the bottom-start corner. The preview renders it inside
 * CloudTheme.
 */
package games.my.cloud.feature_settings.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudTheme

@Composable
internal fun OfferwallBannerView(modifier: Modifier = Modifier) {
    // BoxWithConstraints lets the content lambda read the size available to it.
    return BoxWithConstraints(
        modifier = modifier.padding(16.dp, 0.dp),
        contentAlignment = Alignment.BottomStart,
        content = offerwallBannerContent
    )
}

@Preview
@Composable
internal fun OfferwallBannerView_Preview() {
    CloudTheme {
        offerwallBannerPreview()
    }
}
