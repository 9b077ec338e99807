package launchers

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.repositories.games.RepoGameLauncher
import games.my.cloud.repositories.games.toGameCachedItem
import games.my.cloud.repositories.games.toRepoLauncherItem
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LaunchersRepositoryImpl(
    private val cloudApi: CloudApi,
    private val gamesDao: GamesDao,
    private val authRepository: AuthRepository,
) : LaunchersRepository {

    /**
     * A cached game's launchers are fetched again from api/games/{gc_internal_id} and replace the
     * cached ones, when signed in (the call needs the token); the flow then follows the cache.
     */
    override fun getLaunchers(gameId: Int): Flow<List<RepoGameLauncher>> = flow {
        if (authRepository.isAuthorized) gamesDao.getGameById(gameId)?.game?.gcInternalId?.let { gcInternalId ->
            val game = cloudApi.getGame(authRepository.authToken, gcInternalId)
            gamesDao.cacheLaunchers(gameId, game.copy(id = gameId).toGameCachedItem().launchers)
        }
        emitAll(gamesDao.observeGameById(gameId).map { cached -> cached?.launchers?.map { it.toRepoLauncherItem() }.orEmpty() })
    }

    override suspend fun play(gameId: Int, launcherId: Int) = gamesDao.setDefaultLauncher(gameId, launcherId)
}
