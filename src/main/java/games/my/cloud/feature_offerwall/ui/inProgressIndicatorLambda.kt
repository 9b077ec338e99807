/*
 * Draws TaskCircularIndicatorView in the IN_PROGRESS state at 2 of 4, exactly half of its total.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

public val inProgressIndicatorLambda: @Composable () -> Unit = {
    TaskCircularIndicatorView(
        state = TaskState.IN_PROGRESS,
        progress = 2,
        total = 4,
    )
}
