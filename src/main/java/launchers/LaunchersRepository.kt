package launchers

import games.my.cloud.repositories.games.RepoGameLauncher
import kotlinx.coroutines.flow.Flow

/**
 * The launchers (store accounts) a game runs with, and the one chosen to play it.
 */
interface LaunchersRepository {
    fun getLaunchers(gameId: Int): Flow<List<RepoGameLauncher>>
    suspend fun play(gameId: Int, launcherId: Int)
}
