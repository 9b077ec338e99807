/*
 * Design-time preview of the task indicator in the done state, wrapped in the app theme. Progress
 * and total are zero because the done branch only uses the state.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.repositories.offerwall.TaskState

@Preview(showBackground = true)
@Composable
private fun TaskCircularIndicatorView_DONE_Preview() {
    CloudTheme {
        TaskCircularIndicatorView(
            state = TaskState.DONE,
            progress = 0,
            total = 0
        )
    }
}
