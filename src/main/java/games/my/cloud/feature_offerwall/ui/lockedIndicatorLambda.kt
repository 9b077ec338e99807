/*
 * Draws TaskCircularIndicatorView in the LOCKED state with no progress made, 0 of 4.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

public val lockedIndicatorLambda: @Composable () -> Unit = {
    TaskCircularIndicatorView(
        state = TaskState.LOCKED,
        progress = 0,
        total = 4,
    )
}
