/*
 * One intro quest step; its state is var so the repository can relock it.
 */
package offerwall.task

import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState

data class IntroOfferwallSubtask(val title: String, var state: TaskState, val subtaskType: IntroSubtaskType)
