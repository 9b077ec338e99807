/*
 * Shows a task's title above a row holding a progress bar and a "current/total" counter; the
 * caller supplies all three values and the view keeps no state of its own.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple

@Composable
internal fun RegularTaskProgressView(
    title: String,
    current: Long,
    total: Long,
) {
    Column(
        modifier = Modifier
    ) {
        TextSimple(
            text = title,
            fontSize = 12.sp,
            letterSpacing = 0.1.sp
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(2.dp))
            // The fill is current divided by total as floats, so the preview's 30 of 100 gives
            // 0.3. weight(1f) gives the bar whatever row width is left after the 2 dp spacer, the
            // 16 dp gap and the counter text.
            RoundedLinearProgressIndicator(
                progress = current.toFloat() / total.toFloat(),
                modifier = Modifier.weight(1f),
                color = CloudColors.Secondary,
                backgroundColor = CloudColors.Scrim
            )
            Spacer(modifier = Modifier.width(16.dp))
            TextSimple(
                text = "$current/$total",
                modifier = Modifier,
                letterSpacing = 0.5.sp
            )
        }
    }
}

@Preview
@Composable
fun RegularTaskProgressView_Preview() {
    CloudTheme {
        RegularTaskProgressView(
            title = "Task title",
            current = 30,
            total = 100,
        )
    }
}
