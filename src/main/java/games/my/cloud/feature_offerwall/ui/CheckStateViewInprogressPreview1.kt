/*
 * Shows CheckStateView in the IN_PROGRESS state inside CloudTheme, so the border and tint colors
 * come from the theme.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.repositories.offerwall.TaskState

@Composable
private fun CheckStateView_INPROGRESS_Preview() {
    CloudTheme {
        CheckStateView(TaskState.IN_PROGRESS)
    }
}
