/*
 * Fetches one page from getRecentGames, passing the stored access token, caches the games locally,
 * then returns them as repository items with a flag for further pages.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class GamesRecentPagingSource(

    private val gamesDao: GamesDao,

    private val api: CloudApi,

    private val accessToken: String

) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {

        val response = api.getRecentGames(page, pageSize, accessToken)

        // Cache the fetched games locally
        withContext(Dispatchers.IO) {
            // The enclosing withContext suspends until this cache write completes, and an
            // exception thrown here propagates out of fetchPage.
            launch {
                gamesDao.cacheGames(
                    games = response.results?.map { it.toGameCachedItem() } ?: listOf()
                )
            }
        }

        Timber.d("recent, page: $page, size: $pageSize")

        // Null results give an empty list, and more pages exist only if next is non-null.
        return Pair(
            response.results?.map { it.toRepoItem() } ?: listOf(),
            response.next != null
        )
    }
}
