package games.my.cloud.repositories.offerwall

import games.my.cloud.remotedata.data.ConnectVKData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.g0_2
import offerwall.task.IntroOfferwallTask

interface OfferwallTasksRepository {
    /**
     * With skipCache true, any cached quest is bypassed and the quest is fetched again.
     */
    suspend fun getIntroQuest(skipCache: Boolean = false): g0_2<IntroOfferwallTask>

    fun observeTasks(): Flow<IntroOfferwallTask>

    suspend fun completeTask(taskId: Long)

    suspend fun claimTaskReward(taskId: Long)

    suspend fun connectVk(code: String, deviceId: String): ConnectVKData
}
