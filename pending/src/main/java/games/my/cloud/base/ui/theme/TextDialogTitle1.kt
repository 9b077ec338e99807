/*
 * Draws a centered dialog title at 18sp with a 28sp line height, using White and the package's
 * fontFamily.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * letterSpacing has no default, so a caller that omits modifier must pass it by name.
 */
@Composable
internal fun TextDialogTitle(text: String, modifier: Modifier = Modifier, letterSpacing: TextUnit) {
    Text(
        text = text,
        modifier = modifier,
        color = White,
        fontFamily = fontFamily,
        fontSize = 18.sp,
        lineHeight = 28.sp,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Center
    )
}
