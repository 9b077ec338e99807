/*
 * Fetches one page of games for a single genre, caches it in the local database, and returns it
 * mapped for the repository, plus a flag telling whether another page follows.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class GamesByGenrePagingSource(
    private val gamesDao: GamesDao,
    private val api: CloudApi,
    private val genre: String
) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {

        val response = api.getGames(page = page, pageSize = pageSize, genres = listOf(genre))

        // withContext returns only after its launched child finishes, so the cache write completes
        // before the page is returned; null results cache an empty list.
        withContext(Dispatchers.IO) {
            launch {
                val games = response.results?.map { it.toGameCachedItem() }.orEmpty()
                gamesDao.cacheGames(games)
            }
        }
        Timber.d("genre: $genre, page: $page, pageSize: $pageSize items: ${response.results?.size}")

        val games = response.results?.map { it.toRepoItem() }.orEmpty()
        return Pair(games, response.next != null)
    }
}
