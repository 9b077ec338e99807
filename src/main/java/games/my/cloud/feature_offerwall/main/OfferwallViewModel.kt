package games.my.cloud.feature_offerwall.main

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository
import games.my.cloud.repositories.offerwall.TaskState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import offerwall.task.IntroOfferwallTask
import offerwall.task.OfferwallTask
import app.settings.AppSettingsStore

/**
 * Exposes offerwall state as read-only flows and reports failures and navigation through one-time
 * events.
 */
class OfferwallViewModel(
    private val settingsRepository: AppSettingsStore,
    private val offerwallTasksRepository: OfferwallTasksRepository
) : BaseViewModel<OfferwallEvent>() {
    private val _isIntroDone = MutableStateFlow<Boolean>(false)
    val isIntroDone: StateFlow<Boolean> = _isIntroDone.asStateFlow()

    /**
     * Starts as true until loadValues reads the stored setting.
     */
    private val _shouldShowCardTurn = MutableStateFlow<Boolean>(true)
    val shouldShowCardTurn: StateFlow<Boolean> = _shouldShowCardTurn.asStateFlow()

    private val _introTask = MutableStateFlow<IntroOfferwallTask?>(null)
    val introTask: StateFlow<IntroOfferwallTask?> = _introTask.asStateFlow()

    private val _regularTasks = MutableStateFlow<List<OfferwallTask>>(emptyList())
    val regularTasks: StateFlow<List<OfferwallTask>> = _regularTasks.asStateFlow()

    /**
     * Turns any caught failure into an Error event for the screen.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(OfferwallEvent.Error(throwable))
    }

    private fun checkCardTurn() {
        _shouldShowCardTurn.update { settingsRepository.shouldShowCardTurn() }
    }

    private fun checkOfferwallIntroDone() {
        _isIntroDone.update { settingsRepository.isIntroTaskDone }
    }

    fun introActionClicked(
        id: Long,
        isAbleToGetReward: Boolean,
        rewardString: String
    ) {
        launchCatching {
            // With a reward available, the claim path runs; otherwise the task is only marked
            // complete and the lists are reloaded.
            if (isAbleToGetReward) {
                regularActionClicked(id, rewardString)
            } else {
                offerwallTasksRepository.completeTask(id)
                loadValues()
            }
        }
    }

    fun loadValues() {
        // Clears both lists first so that a reload does not append to tasks from an earlier load.
        launchCatching {
            makeRepeatable(OfferwallEvent.Repeat)
            _introTask.value = null
            _regularTasks.value = emptyList()
            // Each emitted task is appended to a fresh copy of the list, so the StateFlow receives
            // a new value on every emission. Collect suspends until this flow completes, so the
            // intro block and both settings checks run only after that.
            offerwallTasksRepository.observeTasks().collect { task ->
                val collected = _regularTasks.value.toMutableList()
                collected.add(task)
                _regularTasks.emit(collected.toImmutableList())
            }

            launchCatching {
                offerwallTasksRepository.getIntroQuest().collect { intro ->
                    if (intro == null) return@collect
                    _isIntroDone.emit(intro.state == TaskState.PAYED)
                    // Persisted so checkOfferwallIntroDone can read the same value from settings.
                    settingsRepository.isIntroTaskDone = intro.state == TaskState.PAYED
                    // Done subtasks are listed first
                    val sortedSubtasks = intro.subtasks.toImmutableList().sortedWith { l, r ->
                        compareValues(r.state == TaskState.DONE, l.state == TaskState.DONE)
                    }
                    _introTask.emit(
                        IntroOfferwallTask(
                            intro.id,
                            "${intro.title} *",
                            intro.state,
                            intro.imageUrl,
                            intro.progress,
                            intro.total,
                            intro.reward,
                            sortedSubtasks
                        )
                    )
                }
            }

            // Re-reads settings, because the intro collection may not have stored anything yet.
            checkOfferwallIntroDone()
            checkCardTurn()
        }
    }

    fun regularActionClicked(id: Long, rewardString: String) {
        launchCatching {
            offerwallTasksRepository.claimTaskReward(id)
            loadValues()
            // Posted only after claimTaskReward returns without throwing.
            _oneTimeEvents.postValue(OfferwallEvent.GoToSuccess(rewardString))
        }
    }

    fun turnCardAnimationPlayed() {
        // Only the stored setting changes here; shouldShowCardTurn keeps its value until
        // loadValues calls checkCardTurn again.
        settingsRepository.dismissCardTurn()
    }
}
