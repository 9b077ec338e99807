/*
 * Builds a fixed IntroOfferwallTask with four subtasks and passes it to IntroTaskCardView, with an
 * action callback that ignores all three of its arguments. The task and its third subtask read the
 * same local state value, IN_PROGRESS, so changing that one val moves both together. The first two
 * subtasks are DONE and the last one is LOCKED.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState
import offerwall.task.IntroOfferwallSubtask
import offerwall.task.IntroOfferwallTask

public val introTaskCardLambda: @Composable () -> Unit = {
    val state = TaskState.IN_PROGRESS
    val subtasks =
        listOf(
            IntroOfferwallSubtask(
                title = "Создайте аккаунт на VK Play Cloud",
                state = TaskState.DONE,
                subtaskType = IntroSubtaskType.CREATE_ACCOUNT,
            ),
            IntroOfferwallSubtask(
                title = "Привяжите VK\u00a0Connect",
                state = TaskState.DONE,
                subtaskType = IntroSubtaskType.VK_CONNECT,
            ),
            IntroOfferwallSubtask(
                title = "Подпишитесь на\u00a0новости",
                state = state,
                subtaskType = IntroSubtaskType.NEWSLETTER_CONSENT,
            ),
            IntroOfferwallSubtask(
                title = "Подпишитесь на\u00a0группу ВК",
                state = TaskState.LOCKED,
                subtaskType = IntroSubtaskType.VK_GROUP,
            ),
        )
    IntroTaskCardView(
        task =
            IntroOfferwallTask(
                id = 0L,
                title = "Выполните стартовые задания и получите 60 минут бесплатного игрового времени",
                state = state,
                imageUrl = "https://cdn.example/s3/cg-prod/quest_initial_time.png",
                progress = 2,
                total = 4,
                reward = "60 мин.",
                subtasks = subtasks,
            ),
        onActionClick = { _, _, _ -> },
    )
}
