/*
 * Declares the games data contract: launcher and game detail lookups, queue and session calls, and
 * Flows of PagingData for category listings and filtered searches.
 */
package games.my.cloud.repositories.games

import androidx.paging.PagingData
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.flow.Flow
import kotlin.Unit

interface GamesRepository {
    suspend fun getAllLaunchers(): List<RepoGameFull>?
    suspend fun getGameInfo(gameId: Int): RepoGameFull
    suspend fun getInitQueueData(launcherId: Int): RepoQueue
    suspend fun getLauncherStartData(launcherId: Int): String
    suspend fun forceKillSessions(gameId: Int): Unit
    /**
     * May return null, so callers must handle a missing url.
     */
    suspend fun getPingTestUrl(): String?
    suspend fun clearQueue(): Unit

    suspend fun loadGames(): RepoQueue
    /**
     * Only a category is passed here, while getGamesPaged also takes an explicit page size.
     */
    fun getGamesPagedFlow(category: GameCategoryType): Flow<PagingData<RepoGame>>
    fun getGamesPaged(type: GameCategoryType, pageSize: Int): Flow<PagingData<RepoGame>>
    /**
     * The query is nullable, and the free, gamepad, genre and launcher filters are passed together
     * with a sort order.
     */
    fun searchGames(query: String?, filteredByFree: Boolean, gamesPadOnly: Boolean, genres: List<String>, launchers: List<String>, sort: SortType): Flow<PagingData<RepoGame>>
    fun getCategories(isEnabled: Boolean): Unit
    val isRefreshing: Boolean
    fun hasMoreGames(): Boolean
    fun clearCache()

}
