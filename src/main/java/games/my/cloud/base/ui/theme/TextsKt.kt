/*
 * A set of text composables, each a thin call to Material Text with a CloudColors colour and fixed
 * size, weight, spacing and alignment. A few also have an AnnotatedString overload. Several append
 * fillMaxWidth to the caller's modifier, while the rest use the caller's modifier as given. The
 * lambdas near the end call these styles with sample text. The lowercase helpers after them are
 * shorter Text calls that set only colour and size, and sometimes weight or line height.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Shows plain Text in the surface and onSurface colours of the darkColors palette that CloudTheme
 * provides.
 */
@Composable
fun TextSimplePreview() {
    CloudTheme(content = {
        Text(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            text = "The Content",
            color = MaterialTheme.colors.onSurface,
        )
    })
}

/**
 * Draws the Pewter description on the theme's background colour so it can be seen against that
 * palette.
 */
@Composable
fun TextTinyDescriptionPreview() {
    CloudTheme(content = {
        TextTinyDescription(
            "Description",
            modifier = Modifier.background(MaterialTheme.colors.background),
        )
    })
}

/**
 * Centred 14/17 sp Medium text in Pewter; no fillMaxWidth is added, so centring acts within
 * whatever width the caller's modifier gives.
 */
@Composable
fun TextActionSimple(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 17.sp
    )
}

@Composable
fun TextAgreementTVTitle(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Snow

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
}

@Composable
fun TextCardTitle(text: String, modifier: Modifier = Modifier) {
    // fillMaxWidth comes after the caller's modifier, so any width or padding the caller sets is
    // applied first and limits how wide the text can fill. TextAlign.Start then aligns within that
    // full width.
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.White

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )
}

/**
 * Same as TextCardTitle except for the ErrorRed colour, zero letter spacing and centred alignment,
 * which centres the text across the full width.
 */
@Composable
fun TextCardTitleYellow(text: String, modifier: Modifier = Modifier) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.ErrorRed

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}

/**
 * No textAlign is passed, so alignment comes from the current text style.
 */
@Composable
fun TextDescription(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp,
        lineHeight = 14.sp
    )
}

/**
 * Same size, spacing and line height as TextDialogDescWhite, but in Pewter, always full width and
 * with no line limit.
 */
@Composable
fun TextDialogDesc(text: String, modifier: Modifier = Modifier) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
}

/**
 * maxLines defaults to Int.MAX_VALUE, meaning no limit. With no overflow argument, any lines past
 * a smaller limit are clipped.
 */
@Composable
fun TextDialogDescWhite(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
) {
    val color = CloudColors.White

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines,
    )
}

@Composable
fun TextDialogLink(text: String, modifier: Modifier = Modifier) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.Info
    // Only the underline is taken from this style. Text applies the explicit colour, size, weight
    // and spacing over it, and text longer than two lines ends in an ellipsis.
    val underTextStyle = TextStyle(textDecoration = TextDecoration.Underline)

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = underTextStyle
    )
}

/**
 * Unlike TextDialogLink, this has no underline, ellipsis or full width, and uses a larger 17/21 sp
 * size.
 */
@Composable
fun TextDialogLinkTV(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Info

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 21.sp
    )
}

/**
 * letterSpacing is the only style value the caller can change here; the width is always full.
 */
@Composable
fun TextDialogTitle(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.1.sp
) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.White

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )
}

/**
 * Uses Discount, an alias of Glow, in SemiBold. fontFamily declares no SemiBold face, so a nearby
 * declared weight is drawn instead.
 */
@Composable
fun TextDiscount(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Discount

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.05.sp,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp
    )
}

/**
 * The AnnotatedString and String overloads share every style value, so they stay alike only if
 * both are edited together.
 */
@Composable
fun TextFragmentTVTitle(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = CloudColors.Snow,
    align: TextAlign = TextAlign.Start
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 29.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 34.sp
    )
}

@Composable
fun TextFragmentTVTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = CloudColors.Snow,
    align: TextAlign = TextAlign.Start
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 29.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 34.sp
    )
}

@Composable
fun TextLauncherTitle(text: String, modifier: Modifier = Modifier) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.White

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )
}

@Composable
fun TextModalDialogTitle(text: String, modifier: Modifier = Modifier) {
    val modifier2 = modifier.fillMaxWidth()
    val color = CloudColors.White

    Text(
        text = text,
        modifier = modifier2,
        color = color,
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.4.sp,
        textAlign = TextAlign.Start,
        lineHeight = 32.sp
    )
}

/**
 * The caller must supply the colour, and the Black weight resolves to the roboto_black face of the
 * theme's font family.
 */
@Composable
fun TextQualityPing(text: String, color: Color, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 0.4.sp,
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )
}

/**
 * Unlike the String overload, this applies no base style, defaults to Normal weight and has no
 * maxLines.
 */
@Composable
fun TextSimple(
    annotatedString: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 17.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = CloudColors.White,
    letterSpacing: TextUnit = 0.sp,
    isDisabled: Boolean = false
) {
    // Disabled text is drawn in a fixed color instead of the given one
    val color2 = if (isDisabled) Color.Gray else color

    Text(
        text = annotatedString,
        modifier = modifier,
        color = color2,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

/**
 * Starts from style, which is body1 by default and carries the CloudTheme font family inside the
 * theme, then overrides its size, line height, weight, alignment, colour and spacing with the
 * explicit arguments. A passed style therefore only changes fields these arguments leave alone,
 * such as fontFamily or decoration.
 */
@Composable
fun TextSimple(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1,
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 17.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = CloudColors.White,
    letterSpacing: TextUnit = 0.sp,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        style = style
    )
}

/**
 * At 33/39 sp Black, the largest style in this set.
 */
@Composable
fun TextTVAuthCode(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Info

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 33.sp,
        fontWeight = FontWeight.Black,
        letterSpacing = 0.4.sp,
        textAlign = TextAlign.Start,
        lineHeight = 39.sp
    )
}

/**
 * Only colour and centring are set, so size, weight and line height come from the surrounding
 * LocalTextStyle.
 */
@Composable
fun TextTVDescription(text: AnnotatedString, modifier: Modifier = Modifier) {
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center
    )
}

/**
 * Same values as the String overload that follows, so the two should be changed together.
 */
@Composable
fun TextTVSection(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start
) {
    val color = CloudColors.Snow

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 21.sp
    )
}

@Composable
fun TextTVSection(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start
) {
    val color = CloudColors.Snow

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 21.sp
    )
}

/**
 * Uses the 29/34 sp size of TextFragmentTVTitle rather than the 17/21 sp of TextTVSection, and
 * Snow cannot be overridden.
 */
@Composable
fun TextTVSectionPlans(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start
) {
    val color = CloudColors.Snow

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 29.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 34.sp
    )
}

/**
 * At 22/26 sp this sits between the section and fragment title sizes. The colour defaults to Snow
 * but can be changed.
 */
@Composable
fun TextTVSectionTitle(text: String, modifier: Modifier = Modifier, color: Color = CloudColors.Snow) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 26.sp
    )
}

/**
 * The Pewter counterpart of TextTVSection's String overload, at the same size.
 */
@Composable
fun TextTVSubtitle(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign = TextAlign.Start
) {
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        lineHeight = 21.sp
    )
}

/**
 * 10/12 sp, the smallest style here; TextTinyDescriptionPreview shows it.
 */
@Composable
fun TextTinyDescription(text: String, modifier: Modifier = Modifier) {
    val color = CloudColors.Pewter

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 12.sp
    )
}

// The bodies of the Text*Preview files' CloudTheme content: each shows its style with sample text.
internal val textLocalized: @Composable () -> Unit = { TextCardTitle("Sample Text") }
internal val textNightLimit: @Composable () -> Unit = { TextCardTitleYellow("Sample Text") }
internal val textSurfaceH: @Composable () -> Unit = { TextDescription("Sample Text") }
internal val textOverline: @Composable () -> Unit = { TextDialogDesc("Sample Text") }
internal val textLabelLarge: @Composable () -> Unit = { TextDialogDescWhite("Sample Text") }
internal val textHeadline: @Composable () -> Unit = { TextDialogLink("Sample Text") }
internal val textTitle: @Composable () -> Unit = { TextDialogTitle("Sample Text") }
internal val textNumber: @Composable () -> Unit = { TextDiscount("-50%") }
internal val textCreditsTitle: @Composable () -> Unit = { TextLauncherTitle("Sample Text") }
internal val textShowLinkAccount: @Composable () -> Unit = { TextModalDialogTitle("Sample Text") }
/**
 * TextQualityPing has no default colour, so the sample has to pass one.
 */
internal val textReview: @Composable () -> Unit = { TextQualityPing("Sample Text", CloudColors.White) }

// The plain text styles of the theme's samples: a size, weight and colour each.
@Composable
fun titleText(text: String) = Text(text, color = CloudColors.White, fontSize = 20.sp, fontWeight = FontWeight.Medium)

@Composable
fun coloredText(text: String) = Text(text, color = CloudColors.Secondary, fontSize = 14.sp)

@Composable
fun captionText(text: String) = Text(text, color = CloudColors.Pewter, fontSize = 12.sp)

/**
 * Same size and line height as bodyText; only the Snow colour differs from its White.
 */
@Composable
fun paragraphText(text: String) = Text(text, color = CloudColors.Snow, fontSize = 14.sp, lineHeight = 20.sp)

@Composable
fun labelText(text: String) = Text(text, color = CloudColors.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)

/** The colour of a number shown as a label. */
val numberLabelColor = CloudColors.Discount

/**
 * The only lowercase helper that takes its colour from the caller; numberLabelColor is one value
 * that can be passed.
 */
@Composable
fun numberText(text: String, color: Color) = Text(text, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)

@Composable
fun hintText(text: String) = Text(text, color = CloudColors.Pewter, fontSize = 14.sp)

@Composable
fun styledText(text: String) = Text(text, color = CloudColors.Info, fontSize = 14.sp, fontWeight = FontWeight.Medium)

/**
 * Same size and colour as TextTinyDescription, but with no line height or weight set, so those
 * come from the current text style.
 */
@Composable
fun smallText(text: String) = Text(text, color = CloudColors.Pewter, fontSize = 10.sp)

@Composable
fun subtitleText(text: String) = Text(text, color = CloudColors.Snow, fontSize = 16.sp)

@Composable
fun headerText(text: String) = Text(text, color = CloudColors.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)

@Composable
fun badgeText(text: String) = Text(text, color = CloudColors.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)

@Composable
fun bodyText(text: String) = Text(text, color = CloudColors.White, fontSize = 14.sp, lineHeight = 20.sp)
