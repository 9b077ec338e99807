/*
 * Provides an infix modifier that paints a fixed-angle gradient behind the content, and a parser
 * from a colour string to a Compose Color.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

infix fun Modifier.angledGradientBackground(colors: List<Color>): Modifier =
    then(Modifier.drawBehind {
        drawRect(brush = LinearGradientBrush(colors, -271.0f, TileMode.Clamp))
    })

/**
 * Uses Android's parser, which reads forms such as #RRGGBB and #AARRGGBB and throws
 * IllegalArgumentException on a string it cannot read.
 */
fun parseHexColor(colorHex: String): Color =
    Color(android.graphics.Color.parseColor(colorHex))
