/*
 * Design-time preview of the locked state inside the app theme. The zero progress and total go
 * unused because this branch only shows the check view.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.repositories.offerwall.TaskState

@Preview(showBackground = true)
@Composable
private fun TaskCircularIndicatorView_LOCKED_Preview() {
    CloudTheme {
        TaskCircularIndicatorView(
            state = TaskState.LOCKED,
            progress = 0,
            total = 0
        )
    }
}
