/*
 * Draws TaskCircularIndicatorView in the DONE state with progress equal to its total, 4 of 4.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

public val doneIndicatorLambda: @Composable () -> Unit = {
    TaskCircularIndicatorView(
        state = TaskState.DONE,
        progress = 4,
        total = 4,
    )
}
