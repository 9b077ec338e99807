package games.my.cloud.repositories.games

import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.flow.Flow
import kotlin.Unit as A_2

interface GamesRepository {
    suspend fun getRecommendedGamesCount(): Int
    suspend fun getGameDetails(gameId: Int): RepoGameFull
    suspend fun getGameInfo(gameId: Int): RepoGameInfo
    suspend fun getGameName(gameId: Int): String
    suspend fun loadGame(gameId: Int): A_2
    /**
     * May return null, so callers must handle a missing user id.
     */
    suspend fun getCurrentUserId(): String?
    suspend fun loadCategories(): Unit

    suspend fun loadGames(): A_2
    /**
     * The element type is a star projection, so collectors must cast what they receive.
     */
    fun getCategoryGames(category: GameCategoryType): Flow<*>
    fun getCategoryGamesPage(category: GameCategoryType, pageSize: Int): Flow<*>
    fun searchGames(query: String, forceRefresh: Boolean, allowStale: Boolean, sortByPrice: ArrayList<*>, sortByName: ArrayList<*>, sortByType: SortType): Flow<*>
    fun getCategories(forceRefresh: Boolean): A_2
    fun isRefreshing(): Boolean
    fun hasMoreGames(): Boolean
    fun clearCache()

}
