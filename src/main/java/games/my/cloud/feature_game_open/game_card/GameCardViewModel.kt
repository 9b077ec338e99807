/*
 * Keeps a game card's state in three state flows, filled by loadGameData: the game, its launchers,
 * and whether there is more than one launcher. Each Play answer is a single one-time event that
 * the screen acts on. onPlayClicked depends on loadGameData only for gameId, because it reuses the
 * cached game or fetches it itself. It picks the launcher from the stored choice, the repository's
 * launchers or the game's own list. Picks from the launcher dialog arrive through
 * onLauncherClicked, which runs Play with that launcher's id.
 */
package games.my.cloud.feature_game_open.game_card

import app.intents.IntentRepository
import dagger.Lazy
import games.my.cloud.base.BaseViewModel
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.feature_game_open.toViewItem
import games.my.cloud.remotedata.IronsourceNotAvailableException
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.RepoGameFull
import games.my.cloud.repositories.games.RepoQueueCheckError
import games.my.cloud.repositories.games.toStringStatus
import games.my.cloud.repositories.reward.CheckEventRepo
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import launchers.LaunchersRepository

/**
 * Game details and the Play button: Play checks sign-in, maintenance and the server queue for the
 * chosen launcher, and routes to the screen the answer calls for.
 */
internal class GameCardViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val gamesRepository: GamesRepository,
    private val launchersRepository: LaunchersRepository,
    private val intentRepository: IntentRepository,
    private val checkEventRepo: CheckEventRepo,
    private val deviceIdGetter: Lazy<DeviceId>,
) : BaseViewModel<GameCardEvent>() {

    /**
     * Uses postValue rather than setting value, so it may run off the main thread; each Throwable
     * it receives becomes an Error event.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(GameCardEvent.Error(it))
    }

    private val _gameLiveData = MutableStateFlow<RepoGameFull?>(null)
    val gameLiveData: StateFlow<RepoGameFull?> = _gameLiveData

    private val _launchersLiveData = MutableStateFlow<List<GameLauncher>>(listOf())
    val launchersLiveData: StateFlow<List<GameLauncher>> = _launchersLiveData

    private val _ableToChangeLauncher = MutableStateFlow(false)
    val ableToChangeLauncher: StateFlow<Boolean> = _ableToChangeLauncher

    /**
     * Zero until loadGameData stores the real id; onPlayClicked fetches and plays with whatever id
     * is held here.
     */
    private var gameId = 0

    /** The launcher picked in the launcher dialog or list; the game's first launcher until then. */
    private var launcherId: Int? = null

    fun loadGameData(gameId: Int) {
        this.gameId = gameId
        // Init is registered before the loads and cleared only after getGameInfo returns. If
        // getGameInfo throws, clearRepeatable is skipped and Init stays registered.
        launchCatching {
            makeRepeatable(GameCardEvent.Init(gameId))
            // Child coroutine: the launcher stream is collected alongside getGameInfo rather than
            // before it, and keeps updating both flows for as long as the stream emits.
            launch {
                launchersRepository.getLaunchers(gameId)
                    .map { launchers -> launchers.map { it.toViewItem() } }
                    .collect {
                        _launchersLiveData.value = it
                        // For example, two launchers give true; one launcher or an empty list
                        // gives false.
                        _ableToChangeLauncher.value = it.size > 1
                    }
            }
            _gameLiveData.value = gamesRepository.getGameInfo(gameId)
            clearRepeatable()
        }
    }

    fun onCategoryClicked(category: String) {
        _oneTimeEvents.value = GameCardEvent.OpenCategory(category)
    }

    fun onLauncherClicked(launcher: GameLauncher) {
        onPlayClicked(launcher.id)
    }

    fun onChangeLauncherClicked() {
        _oneTimeEvents.value = GameCardEvent.ChangeLauncherDialog
    }

    /** Leaving the card: a link that opened it is used up. */
    fun markScreenOpened() {
        intentRepository.reset()
    }

    fun onPlayClicked(chosenLauncherId: Int? = null) {
        // A null argument keeps the earlier pick, so a later plain Play reuses the last launcher
        // chosen.
        chosenLauncherId?.let { launcherId = it }
        launchCatching {
            if (!authRepository.isAuthorized) {
                _oneTimeEvents.value = GameCardEvent.TryGameNoAuth
                return@launchCatching
            }
            // Falls back to a fresh fetch when loadGameData has not stored the game yet; the
            // fetched game is not written back to the flow.
            val game = _gameLiveData.value ?: gamesRepository.getGameInfo(gameId)
            if (game.maintenance) {
                _oneTimeEvents.value = GameCardEvent.Maintenance
                return@launchCatching
            }
            // Fallback order: the stored pick, then the first launcher in the repository stream's
            // first emission, then the game's first launcher. With none of these, Play ends
            // without an event.
            val launcher = launcherId
                ?: launchersRepository.getLaunchers(gameId).first().firstOrNull()?.id
                ?: game.launchers.firstOrNull()?.id
                ?: return@launchCatching
            // play runs before the queue check, so it is called whatever the queue then reports.
            launchersRepository.play(gameId, launcher)
            val queue = gamesRepository.getInitQueueData(launcher)
            // Matches the server's error_code to a known entry. A code no entry has gives null and
            // falls to the NeedQueue branch.
            when (RepoQueueCheckError.entries.find { it.error_code == queue.error_code }) {
                RepoQueueCheckError.MAINTENANCE, RepoQueueCheckError.GLOBAL_MAINTENANCE ->
                    _oneTimeEvents.value = GameCardEvent.QueueErrorPopup(queue.error_text.orEmpty(), queue.error_slug.orEmpty())
                RepoQueueCheckError.NO_PLAN, RepoQueueCheckError.PLAN_GAME_NOT_AVAILABLE ->
                    _oneTimeEvents.value = GameCardEvent.NeedChangeTariff
                RepoQueueCheckError.PLAN_LAUNCHER_NOT_AVAILABLE ->
                    _oneTimeEvents.value = GameCardEvent.MailOnly(game.name)
                // A paid plan always gets NeedOverlimit; only other plans reach the reward check
                // below.
                RepoQueueCheckError.NOT_ENOUGH_MINUTES -> _oneTimeEvents.value = when {
                    userRepository.isPaidPlan() -> GameCardEvent.NeedOverlimit
                    // Free minutes for an ad only while ads are on and no earlier ad reward is still pending.
                    try {
                        // A null first emission counts as no events, so it also leads to
                        // AskReward. The caught exception counts as false and leads to
                        // NeedChangeTariff; any other exception leaves the coroutine.
                        checkEventRepo.checkEvent(deviceIdGetter.get().getFirstNotNull()).first()?.events.isNullOrEmpty()
                    } catch (e: IronsourceNotAvailableException) {
                        false
                    } -> GameCardEvent.AskReward(launcher)
                    else -> GameCardEvent.NeedChangeTariff
                }
                // Missing queue fields get defaults. Null playedMinutes and queue become 0 and 0,
                // a null status becomes an empty string, and a null gameName falls back to the
                // game's name.
                null -> _oneTimeEvents.value = GameCardEvent.NeedQueue(
                    launcher,
                    queue.gameName ?: game.name,
                    queue.playedMinutes ?: 0,
                    queue.status?.toStringStatus().orEmpty(),
                    queue.queue ?: 0
                )
            }
        }
    }
}
