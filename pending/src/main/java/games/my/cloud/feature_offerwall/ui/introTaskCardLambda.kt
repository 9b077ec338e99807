package games.my.cloud.feature_offerwall.ui

import androidx.compose.runtime.Composable
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState
import offerwall.task.IntroOfferwallSubtask
import offerwall.task.IntroOfferwallTask

/**
 * Fixed sample intro card. One state value drives both the task and its third subtask, so changing
 * it moves both together. The counts 2 of 4 are passed by hand, not counted from the list. They
 * match the two DONE subtasks and four entries only while all are edited together. CTA clicks are
 * ignored.
 */
public val introTaskCardLambda: @Composable () -> Unit = {
    val state = TaskState.IN_PROGRESS
    val subtasks =
        listOf(
            IntroOfferwallSubtask(
                text = "Создайте аккаунт на VK Play Cloud",
                state = TaskState.DONE,
                type = IntroSubtaskType.CREATE_ACCOUNT,
            ),
            IntroOfferwallSubtask(
                text = "Привяжите VK\u00a0Connect",
                state = TaskState.DONE,
                type = IntroSubtaskType.VK_CONNECT,
            ),
            IntroOfferwallSubtask(
                text = "Подпишитесь на\u00a0новости",
                state = state,
                type = IntroSubtaskType.NEWSLETTER_CONSENT,
            ),
            IntroOfferwallSubtask(
                text = "Подпишитесь на\u00a0группу ВК",
                state = TaskState.LOCKED,
                type = IntroSubtaskType.VK_GROUP,
            ),
        )
    IntroTaskCardView(
        task =
            IntroOfferwallTask(
                id = 0L,
                title = "Выполните стартовые задания и получите 60 минут бесплатного игрового времени",
                state = state,
                imageUrl = "https://cdn.example/s3/cg-prod/quest_initial_time.png",
                finishedSubtasks = 2,
                totalSubtasks = 4,
                rewardText = "60 мин.",
                subtasks = subtasks,
            ),
        onCtaClick = { _, _, _ -> },
    )
}
