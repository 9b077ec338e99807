/*
 * Holds the app's named colours as ARGB values, followed by a block of role names that point at
 * those base colours. The text styles and the checkbox in this package read these directly, not
 * through MaterialTheme.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.ui.graphics.Color

object CloudColors {
    val White = Color(0xFFFFFFFF)

    /**
     * Alpha 0x26 makes this a faint, see-through version of White.
     */
    val Scrim = Color(0x26FFFFFF)

    val Snow = Color(0xFFE8E8E8)
    val Mist = Color(0xFFC4C5C6)
    val Silver = Color(0xFF979797)
    val Pewter = Color(0xFF959699)
    val PewterDark = Color(0xFF76777B)
    val Slate = Color(0xFF808F96)
    val Graphite = Color(0xFF4F5055)

    val Charcoal = Color(0xFF454549)
    val Onyx = Color(0xFF37383E)
    /**
     * Same RGB as Onyx but with alpha 0x8C, so part of what lies behind shows through.
     */
    val Smoke = Color(0x8C37383E)

    val Primary = Color(0xFF202127)
    val PrimaryVariant = Color(0xFF14151C)

    val DarkBackground = Color(0xFF0C0F12)
    val Secondary = Color(0xFF5E6BF7)
    val SecondaryVariant = Color(0xFF3BB54A)

    val ErrorRed = Color(0xFFFDB93E)
    val ErrorContainer = Color(0xFFEF3D52)

    val Info = Color(0xFF7678FE)
    val Warning = Color(0xFF2F3788)
    val Success = Color(0xFF262C46)

    val Highlight = Color(0xFF5F6378)

    val Accent = Color(0xFFC4C4C4)
    val Outline = Color(0xE60C0F12)
    val Backdrop = Color(0xFF0C0F12)
    /**
     * From here on most entries are aliases of earlier colours, and some are chained (Selected →
     * Tint → Primary, discountBackground → Discount → Glow), so changing a base colour changes
     * every alias of it.
     */
    val Tint = Primary
    val Selected = Tint
    val ErrorText = ErrorRed
    val Muted = Onyx
    val PrimaryGradient = listOf(
        Color(0xFFAF49FF),
        Color(0xFF493AF4),
    )
    val OnPrimary = White
    val Glow = Color(0xFFDC0050)
    val Discount = Glow
    val Background = Primary
    val SwitchTrack = SecondaryVariant
    val successBackground = Success
    val actionText = Info
    val Divider = Charcoal
    val TextSecondary = Pewter
    val LoadingOverlay = Smoke
    // the plan cards' names for the same colours
    val textPrimary = White
    val cardBackground = Onyx
    val labelBackground = Secondary
    val discountBackground = Discount
}
