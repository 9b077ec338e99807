/*
 * Composes one TaskView from fixed values: the IN_PROGRESS state, an empty message and the DEFAULT
 * subtask type, unlike the other task samples.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState

public val inProgressTaskLambda: @Composable () -> Unit = {
    TaskView(
        taskState = TaskState.IN_PROGRESS,
        title = "Тестовое задание",
        message = "",
        taskType = IntroSubtaskType.DEFAULT,
    )
}
