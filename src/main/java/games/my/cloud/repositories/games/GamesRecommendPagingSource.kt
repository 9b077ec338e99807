/*
 * Fetches one page of games through getGames with only page and size, caches them locally, and
 * returns them as repository items with a has-more flag, logging nothing.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamesRecommendPagingSource(

    private val cloudApi: CloudApi,

    private val gamesDao: GamesDao

) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {

        val response = cloudApi.getGames(page, pageSize)

        // Cache the fetched games locally
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO, and withContext returns only after this insert ends.
            launch {
                gamesDao.cacheGames(
                    games = response.results?.map { it.toGameCachedItem() } ?: listOf()
                )
            }
        }

        // A null next marks this as the last page.
        return Pair(
            response.results?.map { it.toRepoItem() } ?: listOf(),
            response.next != null
        )
    }
}
