/*
 * Places a single CheckStateView for the DONE state inside a Column with default layout settings.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

public val doneStateLambda: @Composable () -> Unit = {
    Column {
        CheckStateView(state = TaskState.DONE)
    }
}
