/*
 * Renders one tariff feature in Compose: a small bullet icon beside the title, an optional hint
 * beneath it, then a trailing gap. Sizes, widths and the icon tint switch on the build-time IS_TV
 * flag. Two previews show the layout with and without a hint.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.TextTinyDescription
import games.my.cloud.feature_tariff.BuildConfig
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

@Composable
fun TariffFeature(feature: TariffFeatureCardItem) {
    Column {
        Row {
            // The 4 dp icon is top-aligned and pushed down 8 dp, so it sits beside the first line
            // of a wrapped title rather than centered on the whole block.
            Icon(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(4.dp)
                    .align(Alignment.Top),
                painter = painterResource(id = feature.iconRes),
                contentDescription = null,
                tint = if (BuildConfig.IS_TV) CloudColors.Pewter else Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
            // On TV the title gets a fixed 180 dp width. Otherwise weight(1f) takes the rest of
            // the row, and wrapContentSize keeps the text start-aligned within that space.
            TextSimple(
                modifier = if (BuildConfig.IS_TV) Modifier.width(180.dp) else Modifier.weight(
                    1f
                ).wrapContentSize(Alignment.CenterStart), text = feature.title
            )
        }
        val hint = feature.hint
        // A null, empty or whitespace-only hint draws nothing, so the column goes straight from
        // the row to the bottom gap.
        if (!hint.isNullOrBlank()) {
            if (!BuildConfig.IS_TV) {
                Spacer(modifier = Modifier.size(4.dp))
            }
            // The 16 dp start padding equals the 4 dp icon plus the 12 dp spacer, which lines the
            // hint up under the title.
            TextTinyDescription(
                text = hint,
                modifier = Modifier.padding(start = 16.dp),
            )
        }
        // This gap separates stacked features: 4 dp on TV and 12 dp elsewhere.
        Spacer(modifier = Modifier.size(if (BuildConfig.IS_TV) 4.dp else 12.dp))
    }
}

@Preview
@Composable
private fun TariffFeatureHintPreview() {
    val tariff = TariffFeatureCardItem(
        R.drawable.ic_thunder,
        "Доступ ко всем 465 играм  и лаунчерам сервиса",
        "Ночной безлимит 00:00–08:00 МСК"
    )
    CloudTheme {
        Surface {
            TariffFeature(feature = tariff)
        }
    }
}

@Preview
@Composable
private fun TariffFeaturePreview() {
    // No hint is passed here, so this preview shows the branch that skips the hint.
    val tariff = TariffFeatureCardItem(
        R.drawable.ic_thunder,
        "Доступ ко всем 465 играм  и лаунчерам сервиса",
    )
    CloudTheme {
        Surface {
            TariffFeature(feature = tariff)
        }
    }
}
