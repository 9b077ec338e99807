/*
 * Previews a tariff card built from one fixed TariffCardItem with three features, the last of
 * which also carries a hint. The card is rendered in CloudTheme with a buy click that does
 * nothing.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

@Preview
@Composable
internal fun TariffCardDiscountPreview() {
    // Arguments are positional. Compared with TariffCardPreview, the three values before the last
    // one are "50", null and "100" instead of "", "35" and "1999".
    val item =
        TariffCardItem(
            "standard",
            "Comfort",
            listOf(
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "78 игр сервиса",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Full HD, до 60 FPS, поддержка RTX",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "60 часов на месяц",
                    hint = "Ночной безлимит 00:00–08:00 МСК",
                ),
            ),
            "Купить",
            true,
            "Steam и другие лаунчеры",
            emptyList(),
            "Выбор пользователей",
            "50",
            null,
            "100",
            "Доступ к полному каталогу сервиса, безлимит на месяц",
        )
    CloudTheme {
        // No Surface wraps the card here, unlike TariffCardPreview.
        TariffCard(item = item, onBuyClick = {})
    }
}
