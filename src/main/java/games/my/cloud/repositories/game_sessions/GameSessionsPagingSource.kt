/*
 * Loads one page of game sessions from the API with the stored token and converts each result. The
 * page has more after it only when the response has a next link. Null results give an empty page.
 */
package games.my.cloud.repositories.game_sessions

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.repositories.games.BaseGamesPagingSource
import timber.log.Timber

class GameSessionsPagingSource(
    private val api: CloudApi,
    private val authToken: String,
) : BaseGamesPagingSource<RepoGameSession>() {
    override suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<RepoGameSession>, Boolean> {
        val response = api.getGameSessions(page, pageSize, authToken)
        Timber.d("sessions: page: $page, size: $pageSize")
        return response.results?.map { it.toRepoGameSession() }.orEmpty() to (response.next != null)
    }
}
