/*
 * Lays out a card with a title, a subtitle and one full-width primary button stacked vertically,
 * and a preview that shows it on a rounded coloured background. The caller's modifier styles the
 * outer box, so the background, shape and padding come from outside while the inner spacing stays
 * fixed.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton

@Composable
fun OneButtonCompose(title: String, subtitle: String, actionString: String, action: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any background or padding it carries wraps the whole
    // column.
    Box(modifier = modifier.fillMaxWidth()) {
        Column {
            TextSimple(
                text = title,
                fontSize = 24.sp,
                lineHeight = 32.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextSimple(
                text = subtitle,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Arguments are passed by position, so their order must match primaryButton's
            // parameters.
            primaryButton(
                actionString,
                Modifier.fillMaxWidth(),
                true,
                action,
            )
        }
    }
}

@Composable
fun OneButtonComposePreview() {
    // The bare Modifier serves as an empty starting chain for both the box and the card.
    val modifier = Modifier
    // The white rectangle behind the card lets its rounded corners show.
    Box(modifier = modifier.background(CloudColors.White, RectangleShape)) {
        // Background comes before padding, so the colour fills the 24dp inset and the text sits
        // inside it.
        OneButtonCompose(
            title = "Автопродление успешно отключено",
            subtitle = "Вы можете возобновить его в любой момент в\u00A0Личном\u00A0кабинете",
            actionString = "Закрыть",
            action = {},
            modifier = modifier.background(CloudColors.Primary, RoundedCornerShape(28.dp)).padding(24.dp),
        )
    }
}
