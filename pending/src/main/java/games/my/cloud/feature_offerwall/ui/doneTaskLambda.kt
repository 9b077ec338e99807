/*
 * Composes one TaskView from fixed values: the DONE state, an empty message and the
 * NEWSLETTER_CONSENT subtask type.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState

public val doneTaskLambda: @Composable () -> Unit = {
    TaskView(
        taskState = TaskState.DONE,
        title = "Тестовое задание",
        message = "",
        taskType = IntroSubtaskType.NEWSLETTER_CONSENT,
    )
}
