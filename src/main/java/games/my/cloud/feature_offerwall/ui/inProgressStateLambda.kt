/*
 * Places a single CheckStateView for the IN_PROGRESS state inside a Column with default layout
 * settings.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

public val inProgressStateLambda: @Composable () -> Unit = {
    Column {
        CheckStateView(state = TaskState.IN_PROGRESS)
    }
}
