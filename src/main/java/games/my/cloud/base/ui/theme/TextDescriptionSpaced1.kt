/*
 * Draws centered medium-weight 12sp text in CloudColors.Pewter, with letter spacing the caller may
 * override.
 */
package games.my.cloud.base.ui.theme

import games.my.cloud.base.ui.theme.CloudColors.Pewter
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The 0.4em default resolves to 4.8sp at 12sp, matching TextDescriptionLinkSpaced, and callers can
 * pass a smaller value for tighter text.
 */
@Composable
internal fun TextDescriptionSpaced(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.4.em
) {
    // The centering only shows when the modifier gives the text more width than it needs.
    Text(
        text = text,
        modifier = modifier,
        color = Pewter,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 14.sp,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Center
    )
}
