/*
 * Renders ManualComposeView with fixed sample data so the IDE preview can show the whole screen.
 * All three certificate cards and a two-page tariff pager appear, because every optional argument
 * is non-null and the tariff list has two entries.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors.White
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem
import games.my.cloud.repositories.games.RepoGameFull
import games.my.cloud.repositories.games.RepoGameLauncher

/**
 * showBackground draws a plain background behind the composable in the preview pane.
 */
@Preview(showBackground = true)
@Composable
fun ManualComposeView_Preview() {
    // Five feature rows. The first two have no hint; the last three are identical and each carries
    // a hint, so the preview card shows both kinds of row.
    val featuresList = listOf(
        TariffFeatureCardItem(
            iconRes = R.drawable.img_check_round,
            title = "78 игр сервиса"
        ),
        TariffFeatureCardItem(
            iconRes = R.drawable.img_check_round,
            title = "Full HD, до 60 FPS, поддержка RTX"
        ),
        TariffFeatureCardItem(
            iconRes = R.drawable.img_check_round,
            title = "60 часов на месяц",
            hint = "Ночной безлимит 00:00–08:00 МСК"
        ),
        TariffFeatureCardItem(
            iconRes = R.drawable.img_check_round,
            title = "60 часов на месяц",
            hint = "Ночной безлимит 00:00–08:00 МСК"
        ),
        TariffFeatureCardItem(
            iconRes = R.drawable.img_check_round,
            title = "60 часов на месяц",
            hint = "Ночной безлимит 00:00–08:00 МСК"
        )
    )
    // The arguments are positional and follow TariffCardItem's constructor order, with emptyList()
    // and two nulls among them. This single item is listed twice below, so the pager gets two
    // identical pages.
    val tariffs = TariffCardItem(
        "2",
        "Comfort",
        featuresList,
        "Ваш тариф",
        false,
        "Steam и другие лаунчеры",
        emptyList(),
        "Выбор пользователей",
        null,
        null,
        "100",
        "Доступ к полному каталогу сервиса, безлимит на месяц"
    )
    // The white Box sits behind the screen, but ManualComposeView's own column paints
    // DarkBackground over the area it covers.
    Box(modifier = Modifier.background(White)) {
    // The callbacks do nothing, so taps in the preview have no effect, and both gradient colours
    // are the same. The three RepoGameFull values are identical and non-null, so every card is
    // drawn and no fallback name is used.
    ManualComposeView(
                tariffs = listOf(
                    tariffs,
                    tariffs
                ),
        discountGradient = Pair("#000000", "#000000"),
        onClickClose = {},
        onClickTariffCard = {},
        steamInfo = RepoGameFull(
            0,
            "",
            "123",
            "null",
            "18",
            "action",
            "publisher",
            true,
            null,
            true,
            listOf(RepoGameLauncher(0, "test", "test", null)),
            false,
            "123"
        ),
        allLaunchersInfo = RepoGameFull(
            0,
            "",
            "123",
            "null",
            "18",
            "action",
            "publisher",
            true,
            null,
            true,
            listOf(RepoGameLauncher(0, "test", "test", null)),
            false,
            "123"
        ),
        virtualPcInfo = RepoGameFull(
            0,
            "",
            "123",
            "null",
            "18",
            "action",
            "publisher",
            true,
            null,
            true,
            listOf(RepoGameLauncher(0, "test", "test", null)),
            false,
            "123"
        )
    )
    }
}
