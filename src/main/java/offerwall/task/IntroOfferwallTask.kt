/*
 * An intro quest as the repository maps it: progress counts finished subtasks out of total, and
 * reward is display text.
 */
package offerwall.task

import games.my.cloud.repositories.offerwall.TaskState

data class IntroOfferwallTask(
    val id: Long,
    val title: String,
    val state: TaskState,
    val imageUrl: String,
    val progress: Int,
    val total: Int,
    val reward: String,
    val subtasks: List<IntroOfferwallSubtask>
)
