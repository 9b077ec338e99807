/*
 * Draws a 28dp square badge for a task's state: a white-filled box for LOCKED, a Secondary-filled
 * box for DONE, and a Secondary-outlined box with a Graphite-tinted icon for IN_PROGRESS. Any
 * other state draws nothing and takes no space.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.repositories.offerwall.TaskState

@Composable
internal fun CheckStateView(state: TaskState) {
    // The modifier order matters in every branch. The background or border comes before size, so
    // it covers the whole 28dp box. The 9dp padding after it insets only the image, which leaves a
    // 28 - 2*9 = 10dp icon.
    when (state) {
        TaskState.LOCKED -> {
            Image(
                painterResource(R.drawable.offerwall_check_mark),
                contentDescription = null,
                modifier = Modifier
                    .background(CloudColors.White, RectangleShape)
                    .size(28.dp)
                    .padding(9.dp)
            )
        }

        // Same icon as IN_PROGRESS, but it sits on a filled box and keeps its own colors rather
        // than being outlined and tinted.
        TaskState.DONE -> {
            Image(
                painterResource(mycloud.icons.R.drawable.round_arrow_forward_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .background(CloudColors.Secondary, RectangleShape)
                    .size(28.dp)
                    .padding(9.dp)
            )
        }

        // The box is outlined, not filled, so the icon gets a tint. SrcIn keeps the icon's shape
        // and replaces its colors with Graphite.
        TaskState.IN_PROGRESS -> {
            Image(
                painterResource(mycloud.icons.R.drawable.round_arrow_forward_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .border(2.dp, CloudColors.Secondary, RectangleShape)
                    .size(28.dp)
                    .padding(9.dp),
                colorFilter = ColorFilter.tint(CloudColors.Graphite, BlendMode.SrcIn),
            )
        }

        else -> {}
    }
}
