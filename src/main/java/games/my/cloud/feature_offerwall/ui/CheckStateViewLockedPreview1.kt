/*
 * Shows CheckStateView in the LOCKED state inside CloudTheme, so the theme colors apply.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.repositories.offerwall.TaskState

@Composable
private fun CheckStateView_LOCKED_Preview() {
    CloudTheme {
        CheckStateView(TaskState.LOCKED)
    }
}
