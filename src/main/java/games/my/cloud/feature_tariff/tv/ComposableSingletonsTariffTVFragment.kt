/*
 * Preview composables for the TV current-tariff view, filled with fixed sample values and
 * callbacks that do nothing. surfaceLambda places currentTariffLambda inside a Surface in the tint
 * colour, drawn over a rectangular background in the selected colour.
 */
package games.my.cloud.feature_tariff.tv

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.feature_tariff.tv.views.CurrentTariffTV

val currentTariffLambda: @Composable () -> Unit = {
    CurrentTariffTV(
        isAbleToBuyOvertime = true,
        tariffName = "Премиум",
        tariffTitleString = "24.12.2022",
        onBackPressed = {},
        onBuyTimePressed = {},
        onChangeTariffPressed = {}
    )
}

val surfaceLambda: @Composable () -> Unit = {
    Surface(
        color = CloudColors.Tint,
        content = currentTariffLambda,
        modifier = Modifier.background(CloudColors.Selected, RectangleShape)
    )
}
