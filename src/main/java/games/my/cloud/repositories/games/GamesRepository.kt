package games.my.cloud.repositories.games

import androidx.paging.PagingData
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.flow.Flow
import kotlin.Unit as A_2

interface GamesRepository {
    suspend fun getAllLaunchers(): List<RepoGameFull>?
    suspend fun getGameInfo(gameId: Int): RepoGameFull
    suspend fun getInitQueueData(launcherId: Int): RepoQueue
    suspend fun getLauncherStartData(launcherId: Int): String
    suspend fun forceKillSessions(gameId: Int): A_2
    /**
     * May return null, so callers must handle a missing url.
     */
    suspend fun getPingTestUrl(): String?
    suspend fun clearQueue(): A_2

    suspend fun loadGames(): RepoQueue
    fun getGamesPagedFlow(category: GameCategoryType): Flow<PagingData<RepoGame>>
    fun getGamesPaged(type: GameCategoryType, pageSize: Int): Flow<PagingData<RepoGame>>
    fun searchGames(query: String?, filteredByFree: Boolean, gamesPadOnly: Boolean, genres: List<String>, launchers: List<String>, sort: SortType): Flow<PagingData<RepoGame>>
    fun getCategories(isEnabled: Boolean): A_2
    val isRefreshing: Boolean
    fun hasMoreGames(): Boolean
    fun clearCache()

}
