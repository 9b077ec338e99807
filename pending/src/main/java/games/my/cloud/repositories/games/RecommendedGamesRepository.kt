/*
 * Supplies pages of recommended games by overriding fetchPage. It requests one page from the API,
 * caches each returned game in the local database marked as recommended, and maps the same results
 * to repository items. It also reports whether a further page exists.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RecommendedGamesRepository(
    private val api: CloudApi,
    private val gamesDao: GamesDao
) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {
        val response = api.getGames(page, pageSize)

        // Save entities on the IO dispatcher
        withContext(Dispatchers.IO) {
            // A null results list becomes an empty insert, a missing name gets placeholder text,
            // and a missing poster falls back to the background url.
            val entities = response.results?.map { recommendGame ->
                GameEntity(
                    gameId = recommendGame.id,
                    name = recommendGame.name ?: "Got game-name null",
                    poster = recommendGame.posterUrl ?: recommendGame.backgroundUrl,
                    background = recommendGame.backgroundUrl,
                    actualPrice = recommendGame.actualPrice,
                    originalPrice = recommendGame.originalPrice,
                    discountPercent = recommendGame.discountPercent,
                    isRecommended = true,
                    timestamp = System.currentTimeMillis()
                )
            } ?: emptyList()

            gamesDao.insertGames(entities)
        }

        Timber.d("recommend, page: $page, size: $pageSize")

        val repoGames = response.results?.map { it.toRepoItem() } ?: emptyList()
        // True only when the response carries a next value, so a final page whose next is null
        // returns false.
        return Pair(repoGames, response.next != null)
    }
}
