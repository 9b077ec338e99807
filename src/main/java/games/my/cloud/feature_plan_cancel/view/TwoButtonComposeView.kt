/*
 * Renders a dialog-style column: a title, then either a plain subtitle or tappable annotated text,
 * then a 24.dp gap and two full-width buttons, with the primary button above the secondary one.
 * The caller supplies every text and click handler and styles the outer frame through modifier.
 * Two preview functions place the view in a black box with a rounded tinted background and 24.dp
 * padding, one with a subtitle and one without.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.secondaryButton

@Composable
fun TwoButtonComposeView(
    title: String,
    subtitle: String,
    firstActionString: String,
    firstAction: () -> Unit,
    secondActionString: String,
    secondAction: () -> Unit,
    modifier: Modifier = Modifier,
    clickableText: AnnotatedString? = null,
    onTextClick: (() -> Unit)? = null,
) {
    // The caller's modifier is applied before fillMaxWidth, so any background or padding passed in
    // wraps the whole column, which sits at the top-left.
    Box(
        modifier
            .fillMaxWidth(),
        Alignment.TopStart
    ) {
        Column {
            TextSimple(
                text = title,
                fontSize = 24.sp,
                lineHeight = 32.sp
            )
            // clickableText wins: when it is non-null, the subtitle is skipped even if it is not
            // empty. When the subtitle is empty and clickableText is null, neither the text nor
            // its 16.dp spacer is drawn, so the buttons sit 24.dp below the title.
            if (subtitle.isNotEmpty() && clickableText == null) {
                Spacer(Modifier.height(16.dp))
                TextSimple(
                    text = subtitle,
                    lineHeight = 20.sp,
                )
            } else if (clickableText != null) {
                Spacer(Modifier.height(16.dp))
                // The tap offset is ignored, so a tap anywhere on the text calls onTextClick. If
                // onTextClick is null, the tap does nothing.
                ClickableText(
                    text = clickableText,
                    style = TextStyle(fontSize = 14.sp, color = CloudColors.White),
                    onClick = { onTextClick?.invoke() }
                )
            }

            Spacer(Modifier.height(24.dp))

            // firstAction gets the primary style and secondAction the secondary one, with no
            // spacer between the two buttons.
            primaryButton(
                text = firstActionString,
                modifier = Modifier.fillMaxWidth(),
                onClick = firstAction
            )

            secondaryButton(
                text = secondActionString,
                modifier = Modifier.fillMaxWidth(),
                onClick = secondAction
            )
        }
    }

}

@Composable
fun TwoButtonComposePreview() {
    Box(
        Modifier.background(
            Color.Black,
            RectangleShape
        ), Alignment.TopStart
    ) {
        TwoButtonComposeView(
            title = "Вы уверены, что хотите отменить автопродление?",
            subtitle = "Без подключенного автопродления мы не\u00A0сможем автоматически продлить ваш тариф. Игровая сессия может закончиться на\u00A0самом интересном месте, а\u00A0тариф будет утерян",
            firstActionString = "Нет, я передумал",
            firstAction = { },
            secondActionString = "Отменить автопродление",
            secondAction = {
            },
            modifier = Modifier
                .background(CloudColors.Tint, shape = RoundedCornerShape(28.dp))
                .padding(24.dp)
        )
    }
}

@Composable
fun TwoButtonNoSubComposePreview() {
    Box(modifier = Modifier.background(Color.Black, RectangleShape), Alignment.TopStart) {
        // The empty subtitle, with no clickableText, shows the layout with only the title and
        // buttons.
        TwoButtonComposeView(
            title = "Спасибо! Взяли в работу, сотрудник технической поддержки ответит в\u00A0течение\u00A01 часа",
            subtitle = "",
            firstActionString = "Нет, я передумал",
            firstAction = { },
            secondActionString = "Отменить автопродление",
            secondAction = { },
            modifier = Modifier
                .background(CloudColors.Tint, shape = RoundedCornerShape(28.dp))
                .padding(24.dp),
        )
    }
}
