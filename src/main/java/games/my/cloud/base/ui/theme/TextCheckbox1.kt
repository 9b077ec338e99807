/*
 * Draws white medium-weight 12sp text, sized like TextQualityPing but with a fixed
 * CloudColors.White color.
 */
package games.my.cloud.base.ui.theme

import games.my.cloud.base.ui.theme.CloudColors.White
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
internal fun TextCheckbox(
    text: String,
    modifier: Modifier = Modifier
) {
    // 0.15em at 12sp yields 1.8sp of letter spacing, and the 14sp line height adds 2sp above the
    // font size.
    Text(
        text = text,
        modifier = modifier,
        color = White,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        letterSpacing = 0.15.em
    )
}
