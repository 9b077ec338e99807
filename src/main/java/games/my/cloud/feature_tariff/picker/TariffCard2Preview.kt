/*
 * Builds a sample tariff card with three feature rows and renders it inside CloudTheme and a
 * Surface with a no-op buy callback. The third feature passes a second text that the first two
 * omit.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem

@Composable
private fun TariffCard2Preview() {
	val texts = listOf(
		TariffFeatureCardItem(
			R.drawable.ic_feature_check,
			"78 игр сервиса"
		),
		TariffFeatureCardItem(
			R.drawable.ic_feature_check,
			"Full HD, до 60 FPS, поддержка RTX"
		),
		TariffFeatureCardItem(
			R.drawable.ic_feature_check,
			"60 часов на месяц",
			"Ночной безлимит 00:00–08:00 МСК"
		)
	)
	// Every argument is positional, so the values must stay in the same order as TariffCardItem's
	// constructor parameters or they shift into the wrong fields.
	val item = TariffCardItem(
		"2",
		"Comfort",
		texts,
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
	CloudTheme {
		Surface {
			TariffCard(
				item = item,
				onBuyClick = {}
			)
		}
	}
}
