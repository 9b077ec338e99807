package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The screens' main action: a filled button in the accent colour with a white label.
 */
@Composable
fun primaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = primaryButton(text, modifier, enabled, null, onClick)

/**
 * The same button with an optional icon before its label.
 */
@Composable
fun primaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int?,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = CloudColors.Secondary,
            contentColor = CloudColors.White,
            disabledBackgroundColor = CloudColors.Onyx,
            disabledContentColor = CloudColors.Pewter,
        ),
    ) {
        icon?.let {
            Icon(painterResource(it), contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}

/**
 * A dialog's plain action: a label in the accent colour with no background.
 */
@Composable
fun transparentButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text, color = CloudColors.Secondary)
    }
}

/**
 * The second action beside a primary one: a filled button in the dark card colour.
 */
@Composable
fun secondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = CloudColors.Onyx,
            contentColor = CloudColors.White,
            disabledBackgroundColor = CloudColors.Tint,
            disabledContentColor = CloudColors.Pewter,
        ),
    ) {
        Text(text)
    }
}

/** The background the buttons' previews are drawn on. */
val previewBackground = CloudColors.Background

/**
 * The main action with an optional icon ([iconRes]) before its label.
 */
@Composable
fun iconButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int? = null,
    onClick: () -> Unit,
) = primaryButton(text, modifier, enabled, iconRes, onClick)

/**
 * A plain text action, as [transparentButton].
 */
@Composable
fun textButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = transparentButton(text, modifier, onClick)

/**
 * An action drawn as an outline with a white label.
 */
@Composable
fun outlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = CloudColors.White),
    ) {
        Text(text)
    }
}

/**
 * An action painted with two hex [colors], as [colorfulButton].
 */
@Composable
fun customColorButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: Pair<String, String>,
) = colorfulButton(text, colors, modifier, onClick)
