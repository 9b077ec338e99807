/*
 * Chooses the indicator for a task from its state. An in-progress task shows a circular progress
 * ring with a "progress/total" label centred inside it. Locked and done tasks are handed to
 * CheckStateView, and any other state draws nothing.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.repositories.offerwall.TaskState

@Composable
internal fun TaskCircularIndicatorView(
    state: TaskState,
    progress: Int,
    total: Int
) {
    when (state) {
        TaskState.IN_PROGRESS -> Box(
            contentAlignment = Alignment.Center
        ) {
            // Multiplying by 1f forces float division, so progress 1 of total 2 gives 0.5 rather
            // than integer 0; a zero total does not throw here.
            RoundedCircularProgressIndicator(
                strokeWidth = 2.dp,
                progress = (1f * progress) / total,
                modifier = Modifier.border(
                    width = 2.dp,
                    color = CloudColors.Scrim,
                    shape = CircleShape
                ),
                diameter = 28.dp
            )
            TextSimple(
                text = "$progress/$total",
                fontSize = 11.sp,
                letterSpacing = 0.5.sp,
            )
        }
        TaskState.LOCKED, TaskState.DONE -> {
            CheckStateView(state)
        }
        else -> Unit
    }
}
