/*
 * Drives the launcher-choice screen for one game and exposes launchers, game info, loading and
 * error state as StateFlows. loadGameData starts user loading and, in parallel coroutines, a live
 * launcher list and a one-shot game info fetch. A two-second timer decides whether the loading
 * state appears, and the first non-empty launcher list cancels it. onPlayGameClicked reuses the
 * stored game id, so loadGameData must run first.
 */
package games.my.cloud.feature_game_open.launchers

import kotlin.properties.Delegates
import launchers.LaunchersRepository
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.feature_game_open.toViewItem
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.RepoGameFull
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GameLaunchersViewModel(
    private val gamesRepository: GamesRepository,
    private val userRepository: UserRepository,
    private val launchersRepository: LaunchersRepository,
) : BaseViewModel<GameLaunchersEvent>() {
    /**
     * Turns any failure into the error state: loading is cleared so it no longer shows, and an
     * Error event carries the throwable to the screen.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _hasError.value = true
        _isLoading.value = false
        _oneTimeEvents.postValue(GameLaunchersEvent.Error(it))
    }

    private val _launchersLiveData = MutableStateFlow<List<GameLauncher>>(listOf())
    val launchersLiveData: StateFlow<List<GameLauncher>> = _launchersLiveData

    private val _gameInfoLD = MutableStateFlow<RepoGameFull?>(null)
    val gameInfoLD: StateFlow<RepoGameFull?> = _gameInfoLD

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _hasError = MutableStateFlow(false)
    val hasError: StateFlow<Boolean> = _hasError

    /**
     * Reading this before loadGameData sets it throws IllegalStateException, because of the
     * notNull delegate.
     */
    private var gameId: Int by Delegates.notNull()

    fun loadGameData(gameId: Int) {
        this.gameId = gameId
        launchCatching {
            userRepository.loadUser()
        }
        launchCatching {
            makeRepeatable(GameLaunchersEvent.LoadLaunchers(gameId))
            _hasError.emit(false)
            _isLoading.emit(false)
            // Show the loading state only if launchers take longer than two seconds
            val launcherLoadDelay = launch {
                delay(2000)
                _isLoading.emit(true)
            }
            launch {
                _launchersLiveData.emitAll(
                    launchersRepository.getLaunchers(gameId)
                        .map { launchers -> launchers.map { it.toViewItem() } }
                        .onEach {
                            // Only a non-empty list stops the timer. If launchers arrive at 500
                            // ms, no loading shows; if they arrive at 3 s, loading shows from 2 s
                            // to 3 s; empty lists leave the timer running.
                            if (it.isNotEmpty()) {
                                launcherLoadDelay.cancel()
                                _isLoading.value = false
                            }
                        }
                )
            }
            gamesRepository.getGameInfo(gameId).also {
                _gameInfoLD.emit(it)
            }
            // Runs once game info has been emitted. The launcher collection keeps running in its
            // own child coroutine and is not awaited here.
            clearRepeatable()
        }
    }

    fun onPlayGameClicked(launcherId: Int) {
        launchCatching {
            launchersRepository.play(gameId, launcherId)

            // command navigation event
            _oneTimeEvents.postValue(GameLaunchersEvent.GoBack(launcherId))
        }
    }
}
