/*
 * Fetches one page of games from the API with the "-date_launch" argument, caches them locally,
 * and returns them as repository items with a has-more flag.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GamesNewPagingSource(

    private val api: CloudApi,

    private val gamesDao: GamesDao

) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {

        val response = api.getGames(page, pageSize, "-date_launch")

        // Cache the fetched games locally
        withContext(Dispatchers.IO) {
            // withContext waits for this child, so the cache write finishes before fetchPage
            // returns.
            launch {
                gamesDao.cacheGames(
                    games = response.results?.map { it.toGameCachedItem() } ?: listOf()
                )
            }
        }

        Timber.d("new, page: $page, size: $pageSize")

        // Null results become an empty list, and the flag is true only when next is set.
        return Pair(
            response.results?.map { it.toRepoItem() } ?: listOf(),
            response.next != null
        )
    }
}
