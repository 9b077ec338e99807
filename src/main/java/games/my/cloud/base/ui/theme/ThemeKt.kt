/*
 * Sets up the app theme from three pieces: a dark Material palette built from CloudColors, a
 * Roboto font family from bundled font resources, and CloudTheme, which gives both to
 * MaterialTheme around its content. Composables inside CloudTheme read them through
 * MaterialTheme.colors and MaterialTheme.typography.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import games.my.cloud.R

/**
 * Every primary and secondary slot is DarkBackground, and error is ErrorContainer. Slots not named
 * here, such as background and surface, keep their darkColors defaults.
 */
val colors = darkColors(
    primary = CloudColors.DarkBackground,
    primaryVariant = CloudColors.DarkBackground,
    secondary = CloudColors.DarkBackground,
    secondaryVariant = CloudColors.DarkBackground,
    error = CloudColors.ErrorContainer,
    onPrimary = CloudColors.White,
    onSecondary = CloudColors.White,
)

/**
 * Ten faces covering Normal, Black, Bold, Light and Medium, each upright and italic. Any weight
 * not listed, such as SemiBold, is drawn with the nearest declared face.
 */
val fontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.roboto_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.roboto_black, FontWeight.Black, FontStyle.Normal),
    Font(R.font.roboto_black_italic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.roboto_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.roboto_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.roboto_light_italic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.roboto_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.roboto_medium_italic, FontWeight.Medium, FontStyle.Italic),
)

@Composable
fun CloudTheme(
    content: @Composable () -> Unit
) {
    // Typography(fontFamily) puts this family on every default text style, so Text under the theme
    // uses Roboto unless it sets its own fontFamily.
    val typography: Typography = Typography(fontFamily)

    MaterialTheme(
        colors = colors,
        typography = typography,
        content = content
    )
}
