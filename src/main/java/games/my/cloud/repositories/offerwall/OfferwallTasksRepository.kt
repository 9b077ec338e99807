/*
 * Declares the offerwall task operations: the intro quest as a StateFlow with a skipCache flag
 * that defaults to false, a task stream, completing a task and claiming its reward by id, and
 * connecting VK with a code and device id.
 */
package games.my.cloud.repositories.offerwall

import games.my.cloud.remotedata.data.ConnectVKData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import offerwall.task.IntroOfferwallTask
import offerwall.task.OfferwallTask

interface OfferwallTasksRepository {
    suspend fun getIntroQuest(skipCache: Boolean = false): StateFlow<IntroOfferwallTask?>

    fun observeTasks(): Flow<OfferwallTask>

    suspend fun completeTask(taskId: Long)

    suspend fun claimTaskReward(taskId: Long)

    suspend fun connectVk(code: String, deviceId: String): ConnectVKData
}
