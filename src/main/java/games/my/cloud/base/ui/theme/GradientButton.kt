/*
 * Composable button that paints an angled gradient on its modifier beneath a transparent Material
 * button. Two hex strings, when given, go through parseHexColor to form the gradient; otherwise
 * the theme's gradient list is used. The corners are clipped before the gradient is drawn, and
 * elevation is turned off.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The main action on a discounted offer: a button painted with the offer's two colours (hex
 * strings), or with the primary gradient when the offer gives none.
 */
@Composable
fun GradientButton(
    text: String,
    modifier: Modifier = Modifier,
    discountGradient: Pair<String, String>? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // A null pair falls back to the theme list; a non-null pair always yields exactly two colours,
    // first then second.
    val colors = discountGradient?.let { listOf(parseHexColor(it.first), parseHexColor(it.second)) } ?: CloudColors.PrimaryGradient
    // The container colour is transparent so the gradient set on the modifier shows through while
    // the button is enabled.
    Button(
        onClick = onClick,
        modifier = modifier.clip(RoundedCornerShape(4.dp)) angledGradientBackground colors,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = CloudColors.White,
            disabledBackgroundColor = CloudColors.Onyx,
            disabledContentColor = CloudColors.Pewter,
        ),
        elevation = null,
    ) {
        // The Box fills the width so the label stays centred when the caller widens the button.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { Text(text) }
    }
}
