package games.my.cloud.base.ui.theme

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A promo's action: the button is painted with the offer's two hex colours as a gradient, or in
 * the accent colour while the offer has none.
 */
@Composable
fun colorfulButton(
    text: String,
    gradientColors: Pair<String, String>?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = if (gradientColors == null) modifier else modifier.angledGradientBackground(
            listOf(parseHexColor(gradientColors.first), parseHexColor(gradientColors.second))
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (gradientColors == null) CloudColors.Secondary else Color.Transparent,
            contentColor = CloudColors.White,
        ),
    ) {
        Text(text)
    }
}
