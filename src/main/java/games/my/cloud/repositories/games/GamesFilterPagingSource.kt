/*
 * Fetches one page of games matching a search query and optional filters, caches the results
 * locally, and returns them mapped for the repository with a flag telling whether more pages
 * follow.
 */
package games.my.cloud.repositories.games

import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class GamesFilterPagingSource(
    private val gamesDao: GamesDao,
    private val api: CloudApi,
    private val query: String?,
    private val freeOnly: Boolean,
    private val genres: List<String>?,
    private val launchers: List<String>?,
    private val gamepadOnly: Boolean,
    private val sort: SortType
) : BaseGamesPagingSource<RepoGame>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGame>, Boolean> {

        // Filters are sent only when active: freeOnly true becomes isNotFree=false and gamepadOnly
        // true becomes isGamePadSupport=true, otherwise both are null; empty genre or launcher
        // lists become null, and launchers are joined, e.g. [a, b] to "a,b".
        val response = api.getGames(
            page = page,
            pageSize = pageSize,
            order = sort.param,
            search = query,
            isNotFree = if (freeOnly) false else null,
            genres = if (genres.isNullOrEmpty()) null else genres,
            launchers = if (launchers.isNullOrEmpty()) null else launchers.joinToString(separator = ","),
            isGamePadSupport = if (gamepadOnly) true else null,
        )

        // The cache write finishes before the page is returned, since withContext waits for its
        // launched child.
        withContext(Dispatchers.IO) {
            launch {
                val games = response.results?.map { it.toGameCachedItem() }.orEmpty()
                gamesDao.cacheGames(games)
            }
        }
        Timber.d(
            "search: $query, page: $page, size: $pageSize, free: $freeOnly, genres: $genres, launchers: $launchers" +
                    " , gamepadOnly: $gamepadOnly"
        )

        val games = response.results?.map { it.toRepoItem() }.orEmpty()
        return Pair(games, response.next != null)
    }
}
