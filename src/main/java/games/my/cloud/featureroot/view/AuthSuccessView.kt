/*
 * Compose banner shown after a successful sign-in: a 48dp rounded strip with a title at the start
 * and a clickable label at the end that calls onClick. The preview renders it on a Surface with a
 * no-op handler.
 */
package games.my.cloud.featureroot.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import games.my.cloud.R
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme

@Composable
public fun AuthSuccess(onClick: Function0<Unit>) {
    // Wrapping in CloudTheme makes MaterialTheme.typography below read the app's type scale.
    CloudTheme {
        // Message at the start, clickable action at the end
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(CloudColors.successBackground)
        ) {
            // The Box applies its horizontal padding before clip and background, so the strip sits
            // 16dp inside the parent. The title's own 16dp start padding puts it 32dp from the
            // parent edge.
            Text(
                text = stringResource(R.string.auth_success_title),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2
            )
            // The label's span copies body2's size, style, family and letter spacing, so it
            // matches the title except for colour and weight.
            val actionStyle = MaterialTheme.typography.body2
            val actionText = buildAnnotatedString {
                // Underline is used only when body2 has no decoration of its own. If the theme
                // sets one, that decoration wins.
                withStyle(
                    SpanStyle(
                        color = CloudColors.actionText,
                        fontSize = actionStyle.fontSize,
                        fontWeight = FontWeight.Bold,
                        fontStyle = actionStyle.fontStyle,
                        fontFamily = actionStyle.fontFamily,
                        letterSpacing = actionStyle.letterSpacing,
                        textDecoration = actionStyle.textDecoration ?: TextDecoration.Underline
                    )
                ) {
                    append(stringResource(R.string.auth_success_text))
                }
            }
            // ClickableText passes the tapped character offset, which is ignored here, so a tap
            // anywhere on the label calls onClick.
            ClickableText(
                text = actionText,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                onClick = { onClick() }
            )
        }
    }
}

/**
 * Surface gives the preview a themed backdrop behind the banner's padding.
 */
@Preview
@Composable
fun AuthSuccessPreview() {
    CloudTheme {
        Surface {
            AuthSuccess(onClick = {})
        }
    }
}
