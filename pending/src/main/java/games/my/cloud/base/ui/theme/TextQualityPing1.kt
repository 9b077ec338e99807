/*
 * Draws a short medium-weight 12sp label in whatever color the caller must supply.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight.Companion.Medium
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
internal fun TextQualityPing(text: String, color: Color, modifier: Modifier = Modifier) {
    // A spacing of 0.15em scales with font size, so at 12sp it gives 1.8sp between letters.
    Text(
        text = text,
        modifier = modifier,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        letterSpacing = 0.15.em,
        fontWeight = Medium,
        color = color
    )
}
