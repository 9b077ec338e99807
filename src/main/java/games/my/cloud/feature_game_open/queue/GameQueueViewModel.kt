/*
 * Drives a game-queue screen. startObserveQueue, directly or through restartQueue, turns a queue
 * snapshot into a published queue size, a screen state and one-time events. An ALLOWED status
 * starts the game; DENIED and the other non-CANCELLED statuses go through a ping test and
 * handleRepeatedResponse. Both start paths share one mutex, and a successful launch leaves it
 * held, so later start calls stay suspended. forceKillGameId holds the last id set by
 * startObserveQueue or handleRepeatedResponse.
 */
package games.my.cloud.feature_game_open.queue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.CloudGamesException
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.QueueStatus
import games.my.cloud.repositories.games.RepoQueue
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.dranevik.android.PlayerTest
import timber.log.Timber

class GameQueueViewModel(
        private val gamesRepository: GamesRepository,
        private val userRepository: UserRepository
) : BaseViewModel<GameQueueEvent>() {
    /**
     * Uses postValue, so the handler may be invoked from any thread; the event is delivered on the
     * main thread later.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(GameQueueEvent.Error(it))
    }
    private val _stateLiveData = MutableLiveData<GameQueueState>(GameQueueState.Loading)
    val stateLiveData: LiveData<GameQueueState> = _stateLiveData

    private val _queueSizeLiveData = MutableLiveData<Int>()
    val queueSizeLiveData: LiveData<Int> = _queueSizeLiveData

    private val _isPaidUserLiveData = MutableLiveData<Boolean>()
    val isPaidUserLiveData = _isPaidUserLiveData as LiveData<Boolean>

    /**
     * Shared by startGame and startGameMaybe, so at most one of them fetches launcher data at a
     * time.
     */
    private var lock = Mutex()

    /**
     * Null until a queue snapshot or a DENIED response with a launcher id sets it.
     */
    private val _forceKillGameId = MutableStateFlow<Int?>(null)
    val forceKillGameId: StateFlow<Int?> = _forceKillGameId.asStateFlow()

    /**
     * Emits StartQueueTracker only once a queue size has been published; startObserveQueue sets
     * the size before calling this.
     */
    private fun checkQueueState() {
        if (_queueSizeLiveData.value != null) {
            _oneTimeEvents.value = GameQueueEvent.StartQueueTracker
        }
    }

    /**
     * Skipped when the repository reports no more games; otherwise categories are loaded with
     * false, the ping test runs, then categories load with true, all before the caller continues,
     * because of await.
     */
    private suspend fun startPingTest() {
        if (!gamesRepository.hasMoreGames())
            return
        viewModelScope.async {
            gamesRepository.getCategories(false)
            PlayerTest().pingTest(gamesRepository.getPingTestUrl())
            gamesRepository.getCategories(true)
        }.await()
    }

    fun checkUser() {
        launchCatching {
            _isPaidUserLiveData.value = userRepository.isPaidPlan()
        }
    }

    /**
     * Launched in GlobalScope, so the clear request keeps running after this view model's scope is
     * cancelled.
     */
    fun clearQueue() {
        GlobalScope.launch(viewModelErrorHandler) {
            gamesRepository.clearQueue()
        }
    }

    fun forceKillSessions(gameId: Int) {
        launchCatching {
            gamesRepository.forceKillSessions(gameId)
        }
    }

    /**
     * Only DENIED and CANCELLED change anything; any other status is ignored. For DENIED, a
     * non-zero queue means Done, and queue 0 with no game name means Loading.
     */
    fun handleRepeatedResponse(response: RepoQueue) {
        when {
            response.status == QueueStatus.DENIED -> {
                if (response.queue != 0) _stateLiveData.value = GameQueueState.Done
                else if (response.gameName.isNullOrEmpty()) {
                    _stateLiveData.value = GameQueueState.Loading
                } else {
                    // A missing or zero launcher id leaves state and events untouched.
                    val launcherId = response.gameLauncherId ?: return
                    if (launcherId == 0) return

                    launchCatching {
                        _forceKillGameId.value = launcherId
                        // After this pause the dialog is posted unless the current event already
                        // is a save dialog. For example, when startObserveQueue has just set
                        // StartQueueTracker, that event is replaced by ShowSaveDialog.
                        delay(100)
                        val queueEvent = _oneTimeEvents.value
                        if (queueEvent !is GameQueueEvent.ShowSaveDialog) {
                            _oneTimeEvents.value = GameQueueEvent.ShowSaveDialog(
                                    launcherId,
                                    response.gameName!!,
                                    response.playedMinutes!!
                            )
                        }
                    }
                }
            }
            response.status == QueueStatus.CANCELLED -> {
                _stateLiveData.value = GameQueueState.Idle
            }
        }
    }

    /**
     * Reads the repository's isRefreshing flag; startObserveQueue does nothing while it is true.
     */
    fun isQueueCancelledByUser() = gamesRepository.isRefreshing

    fun restartQueue(gameId: Int) {
        launchCatching {
            makeRepeatable(GameQueueEvent.GetQueueData)
            val game = gamesRepository.getInitQueueData(gameId)
            val gameName = game.gameName ?: ""
            val playedMinutes = game.playedMinutes ?: 0
            // Null fields fall back to DENIED and 0, so a snapshot missing status and queue goes
            // through handleRepeatedResponse: Loading if it has no name, otherwise possibly a save
            // dialog.
            val status = game.status ?: QueueStatus.DENIED
            val queue = game.queue ?: 0
            startObserveQueue(gameId, gameName, playedMinutes, status, queue)
            clearRepeatable()
        }
    }

    fun startGame(gameId: Int) {
        launchCatching {
            lock.withLock {
                makeRepeatable(GameQueueEvent.StartGame)
                val url = gamesRepository.getLauncherStartData(gameId)
                // On an empty URL the queue is cleared and an error is emitted; withLock then
                // releases the mutex, so a later start may retry.
                if (url.isEmpty()) {
                    clearQueue()
                    _oneTimeEvents.value = GameQueueEvent.Error(CloudGamesException("URL is empty"))
                } else {
                    _oneTimeEvents.value = GameQueueEvent.Launch(url)
                    clearRepeatable()
                    // Locks again while still holding the mutex, so later start requests stay suspended
                    lock.lock()
                }
            }
        }
    }

    fun startGameMaybe(gameId: Int) {
        launchCatching {
            lock.withLock {
                // Unlike startGame, failures are handled here: they are logged, the queue is
                // cleared and a generic error is emitted.
                try {
                    val url = gamesRepository.getLauncherStartData(gameId)
                    if (url.isEmpty()) {
                        clearQueue()
                        _oneTimeEvents.value = GameQueueEvent.Error(CloudGamesException("URL is empty"))
                    } else {
                        _oneTimeEvents.value = GameQueueEvent.Launch(url)
                        // Locks again while still holding the mutex, so later start requests stay suspended
                        lock.lock()
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine still stops instead of being
                    // reported as a launch error.
                    if (e is CancellationException) throw e
                    Timber.e(e, "Launcher start data error")
                    clearQueue()
                    _oneTimeEvents.value = GameQueueEvent.Error(CloudGamesException("Launcher start data error"))
                }
            }
        }
    }

    fun startObserveQueue(
            gameId: Int,
            gameName: String,
            playedMinutes: Int,
            status: QueueStatus,
            number: Int
    ) {
        launchCatching {
            // Nothing is published when the flag is set, not even the queue size.
            if (isQueueCancelledByUser()) return@launchCatching

            _forceKillGameId.value = gameId
            val repoQueue = RepoQueue(status, number, gameName, gameId, playedMinutes)

            _queueSizeLiveData.value = repoQueue.queue ?: 0

            when (repoQueue.status) {
                QueueStatus.ALLOWED -> {
                    Timber.d("start game init by default")
                    startGame(gameId)
                }
                QueueStatus.CANCELLED -> {
                    _stateLiveData.value = GameQueueState.Idle
                }
                else -> {
                    startPingTest()
                    handleRepeatedResponse(repoQueue)
                    // The queue size was set above, so this normally emits StartQueueTracker after
                    // the ping test.
                    checkQueueState()
                }
            }
        }
    }
}
