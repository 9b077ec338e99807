/*
 * Hands back the single source it holds on every call.
 */
package games.my.cloud.repositories.games

import androidx.paging.PagingSource

class GamesPagedSourceProvider(
    private val source: BaseGamesPagingSource<RepoGame>,
) : () -> PagingSource<Int, RepoGame> {
    override fun invoke(): PagingSource<Int, RepoGame> = source
}
