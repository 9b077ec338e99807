/*
 * Fetches the quest list from CloudApi with the current auth token and maps each quest by type.
 * Regular quests become OfferwallTask values and are sent to whoever collects observeTasks, but
 * only when their first reward is a product. Intro quests become IntroOfferwallTask values and are
 * pushed into a shared StateFlow instead of the flow. getIntroQuest fills that StateFlow by
 * collecting the same flow, which repeats the whole fetch. The other overrides pass the token and
 * ids straight to the remote calls.
 */
package offerwall.task

import android.text.Html
import app.auth.CommonUtils
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.PagedResponse
import games.my.cloud.remotedata.dto.QuestType
import games.my.cloud.remotedata.dto.QuestsResponse
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository
import games.my.cloud.repositories.offerwall.RewardType
import games.my.cloud.repositories.offerwall.TaskState
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import promocode.ConnectVKRemoteDataSet

class OfferwallTaskRepositoryImpl(
    val cloudApi: CloudApi,
    val authRepository: AuthRepository,
    val connectVK: ConnectVKRemoteDataSet,
) : OfferwallTasksRepository {
    /**
     * Cold flow: every collection makes a new network request, and nothing is cached except the
     * intro quest state.
     */
    private val taskArray = channelFlow {
        val token = authRepository.authToken
        val response: PagedResponse<QuestsResponse> = cloudApi.getQuestList(token)
        // A null results field gives an empty list, so the flow completes without sending
        // anything.
        val elements: List<QuestsResponse?> = response.results ?: emptyList()

        elements.forEach { quest ->
            val isRegular = quest!!.type == QuestType.REGULAR.string
            val rewardResponse = quest.rewards
            val title = quest.title
            val status = quest.status
            val responseSubtaskList = quest.subtasks

            if (isRegular) {
                val taskState = CommonUtils.taskStateFromString(status)
                val subtaskList =
                    responseSubtaskList.map { OfferwallSubtask(progress = it.progress, total = it.total, title = Html.fromHtml(it.title, Html.FROM_HTML_MODE_COMPACT).toString())  }
                val parsedTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT).toString()
                // For example, 5 becomes 300, and a missing value becomes 0.
                val timeLeft = quest.timeLeft?.let { it.toLong() * 60L } ?: 0L
                val timeTotal = quest.timeTotal?.let { it.toLong() * 60L } ?: 0L
                // Counts subtasks whose progress equals total; for example, subtasks 3/3, 1/2 and
                // 0/1 give progress 1 of total 3, and a subtask above its total is not counted.
                val progressInInt = responseSubtaskList.filter { it.progress == it.total }.count()
                val reward = rewardResponse.getOrNull(0)?.title ?: ""
                // Only the first reward is read; a missing reward, a missing type or any type
                // other than "promocode" gives PRODUCT.
                val rewardType = when (rewardResponse.getOrNull(0)?.rewardType ?: "product") {
                    "promocode" -> RewardType.PROMOCODE
                    else -> RewardType.PRODUCT
                }

                val offerwallTask = OfferwallTask(
                    id = quest.id,
                    state = taskState,
                    title = parsedTitle,
                    imageUrl = quest.imageUrl,
                    progress = progressInInt,
                    total = responseSubtaskList.size,
                    timeLeft = timeLeft,
                    timeTotal = timeTotal,
                    rewardString = reward,
                    subtaskList = subtaskList,
                    rewardType = rewardType,
                    quest.isReusable
                )
                // Tasks with promocode rewards are dropped here and never reach collectors.
                if (rewardType == RewardType.PRODUCT) send(offerwallTask)
            } else if (quest.type == QuestType.INTRO.string) {
                val taskState = CommonUtils.taskStateFromString(status)
                val forwardSubtask = responseSubtaskList.map { subtask ->
                    val subtaskState = when {
                        subtask.progress < subtask.total -> {
                            TaskState.IN_PROGRESS
                        }
                        subtask.progress == subtask.total -> {
                            TaskState.DONE
                        }
                        else -> TaskState.LOCKED
                    }

                    // Unknown task types map to DEFAULT.
                    val subtaskType = when (subtask.taskType) {
                        "vk_group" -> IntroSubtaskType.VK_GROUP
                        "newsletter_consent" -> IntroSubtaskType.NEWSLETTER_CONSENT
                        "vk_connect" -> IntroSubtaskType.VK_CONNECT
                        "create_account" -> IntroSubtaskType.CREATE_ACCOUNT
                        else -> IntroSubtaskType.DEFAULT
                    }

                    IntroOfferwallSubtask(
                        Html.fromHtml(subtask.title, Html.FROM_HTML_MODE_COMPACT).toString(),
                        subtaskState,
                        subtaskType
                    )
                }
                val parsedTitle = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT).toString()
                val reward = rewardResponse.getOrNull(0)?.title
                // This finds the VK_CONNECT subtask despite its name; if there is none, its state
                // is null, so the first subtask is locked.
                val createAccountSubtask = forwardSubtask.find { it.subtaskType == IntroSubtaskType.VK_CONNECT }
                // first() throws when an intro quest has no subtasks.
                val initSubtask = forwardSubtask.first()
                // Unless already done, the first subtask is only available once the VK connect subtask is done
                if (initSubtask.state != TaskState.DONE) {
                    // This changes the object inside forwardSubtask, so the emitted task sees it;
                    // if the first subtask is itself an unfinished VK_CONNECT, it becomes LOCKED.
                    initSubtask.state = if (createAccountSubtask?.state == TaskState.DONE) TaskState.IN_PROGRESS else TaskState.LOCKED
                }
                // This counts from the raw response, so the relocking above does not change
                // progress.
                val progressInInt = responseSubtaskList.filter { it.progress == it.total }.count()
                val offerwallTask = IntroOfferwallTask(
                    id = quest.id,
                    title = parsedTitle,
                    state = taskState,
                    imageUrl = quest.imageUrl,
                    progress = progressInInt,
                    total = responseSubtaskList.size,
                    reward = reward ?: "",
                    subtasks = forwardSubtask
                )
                // This replaces the StateFlow value; with several intro quests the last one wins,
                // and a value equal to the current one does not notify observers.
                introQuestState.emit(offerwallTask)
            }
        }
    }
    /**
     * This is declared after taskArray but is only read when the flow is collected, by which point
     * construction has finished.
     */
    private val introQuestState: MutableStateFlow<IntroOfferwallTask?> = MutableStateFlow(null)

    /**
     * Each collector of this flow starts a fresh fetch.
     */
    override fun observeTasks() = taskArray

    override suspend fun claimTaskReward(taskId: Long) {
        val token = authRepository.authToken
        cloudApi.finishQuest(token , taskId)
    }

    override suspend fun connectVk(userId: String, userHash: String)
        = connectVK.connectVK(authRepository.authToken, userId, userHash)

    override suspend fun completeTask(taskId: Long) {
        val token = authRepository.authToken
        cloudApi.checkQuest(token , taskId)
    }

    override suspend fun getIntroQuest(forceUpdate: Boolean): StateFlow<IntroOfferwallTask?> {
        if (introQuestState.value == null || forceUpdate) {
            // Suspends until the whole fetch ends and throws away the regular tasks; if the
            // response has no intro quest, the previous value stays, which may be null.
            taskArray.collect()
        }
        // Returns the live StateFlow, so later forced updates reach observers that already hold
        // it.
        return introQuestState
    }
}
