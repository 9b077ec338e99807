package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.TaskState

/**
 * Half done, with 2 of 4 subtasks finished while the task is IN_PROGRESS.
 */
public val inProgressIndicatorLambda: @Composable () -> Unit = {
    TaskCircularIndicatorView(
        taskState = TaskState.IN_PROGRESS,
        finishedSubtasks = 2,
        totalSubtasks = 4,
    )
}
