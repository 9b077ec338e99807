/*
 * Previews the same TariffCard as TariffCardDiscountPreview, but with a different fixed item: five
 * features, none with a hint, and an empty string where the other preview passes "50". The card
 * sits inside a Surface within CloudTheme, and the buy click does nothing.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

@Preview
@Composable
internal fun TariffCardPreview() {
    // The last three features repeat one title, which gives the card a longer list to lay out.
    val item =
        TariffCardItem(
            "mygames",
            "Лайт",
            listOf(
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Доступ к 47 играм от издательства NOVAPLAY",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Full HD, до 60 FPS, поддержка RTX",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Безлимит на месяц",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Безлимит на месяц",
                ),
                TariffFeatureCardItem(
                    iconRes = R.drawable.ic_football,
                    title = "Безлимит на месяц",
                ),
            ),
            "Купить",
            true,
            "Только лаунчер NOVAPLAY",
            emptyList(),
            "Выбор пользователей",
            "",
            "35",
            "1999",
            "Доступ к полному каталогу сервиса, безлимит на месяц",
        )
    CloudTheme {
        // Surface supplies the Material background and content color behind the card, which the
        // other preview leaves out.
        Surface {
            // An empty onBuyClick keeps the button inert in the preview.
            TariffCard(item = item, onBuyClick = {})
        }
    }
}
