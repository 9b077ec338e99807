/*
 * Draws medium-weight 12sp text in CloudColors.ErrorText with wide, fixed letter spacing.
 */
package games.my.cloud.base.ui.theme

import games.my.cloud.base.ui.theme.CloudColors.ErrorText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
internal fun TextDescriptionLinkSpaced(
    text: String,
    modifier: Modifier = Modifier
) {
    // 0.4em at 12sp gives 4.8sp between letters, more than twice the 1.8sp of the 0.15em styles.
    Text(
        text = text,
        modifier = modifier,
        color = ErrorText,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        letterSpacing = 0.4.em
    )
}
