/*
 * Design-time preview of the in-progress branch inside the app theme. Progress 1 of total 2 shows
 * a half-filled ring labelled "1/2".
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.repositories.offerwall.TaskState

@Preview(showBackground = true)
@Composable
private fun TaskCircularIndicatorView_INPROGRESS_Preview() {
    CloudTheme {
        TaskCircularIndicatorView(
            state = TaskState.IN_PROGRESS,
            progress = 1,
            total = 2
        )
    }
}
