/*
 * Shows a given tariff item in a Surface, laid out in a column with a 20 dp spacer above the card.
 * The card gets a no-op buy callback and a two-colour discount gradient.
 */
package games.my.cloud.feature_tariff.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import games.my.cloud.feature_tariff.adapters.TariffCardItem

@Composable
private fun TariffCardDiscountPreviewContent(
	item: TariffCardItem
) {
	Surface {
		// The gradient is a pair of hex colour strings passed as discountGradient.
		Column(
			content = {
				Spacer(modifier = Modifier.Companion.height(20.dp))
				TariffCard(
					item = item,
					onBuyClick = {},
					discountGradient = Pair(
						"#7900D9",
						"#FA44BC"
					)
				)
			}
		)
	}
}
