/*
 * Exposes the user's game sessions as a paged flow.
 */
package games.my.cloud.repositories.game_sessions

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface GameSessionsRepository {
    fun getGameSessionsPaged(): Flow<PagingData<RepoGameSession>>
}
