/*
 * Builds a session pager with pages of 10 and no placeholders. The paging library's default first
 * load is three pages, 30 items, which is why the base source jumps from page 1 to page 4. The
 * token is read once per call, so every source this pager creates uses it.
 */
package games.my.cloud.repositories.game_sessions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.flow.Flow

internal class GameSessionsRepositoryImpl(
    private val cloudApi: CloudApi,
    private val authRepository: AuthRepository,
) : GameSessionsRepository {
    override fun getGameSessionsPaged(): Flow<PagingData<RepoGameSession>> {
        val token = authRepository.authToken
        return Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { GameSessionsPagingSource(cloudApi, token) },
        ).flow
    }
}
