/*
 * Draws one launcher icon from a TariffCardLauncher as a 30 dp image centered in a fixed 40 dp
 * box. A preview renders a default-constructed item.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_tariff.adapters.TariffCardLauncher

@Composable
fun TariffLauncher(item: TariffCardLauncher) {
    // The fixed 40 dp box keeps each slot the same size whatever the drawable's intrinsic size. It
    // leaves 5 dp around the 30 dp image on every side.
    Box(
        modifier = Modifier.size(40.dp)
    ) {
        // ContentScale.FillBounds stretches the drawable to exactly 30×30 dp and ignores its
        // aspect ratio.
        Image(
            modifier = Modifier
                .size(30.dp)
                .align(Alignment.Center),
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview
@Composable
private fun TariffLauncherPreview() {
    // Built with no arguments, so the preview uses the constructor's default values.
    val tariff = TariffCardLauncher()
    CloudTheme {
        Surface {
            TariffLauncher(item = tariff)
        }
    }
}
