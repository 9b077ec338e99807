/*
 * A regular quest for display: progress counts finished subtasks out of total, and timeLeft and
 * timeTotal hold the server values multiplied by 60 in the repository.
 */
package offerwall.task

import games.my.cloud.repositories.offerwall.RewardType
import games.my.cloud.repositories.offerwall.TaskState

data class OfferwallTask(
    val id: Long,
    val state: TaskState,
    val title: String,
    val imageUrl: String,
    val progress: Int,
    val total: Int,
    val timeLeft: Long,
    val timeTotal: Long,
    val rewardString: String,
    val subtaskList: List<OfferwallSubtask>,
    val rewardType: RewardType,
    val isReusable: Boolean?
)
