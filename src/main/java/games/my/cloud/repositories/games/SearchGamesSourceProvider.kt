/*
 * Creates a new GamesFilterPagingSource on every call, using the repository's DAO and API. The
 * search text, free and gamepad flags, genres, launchers and sort are fixed at construction. This
 * way each refresh reruns the same filtered query on a fresh source.
 */
package games.my.cloud.repositories.games

import androidx.paging.PagingSource

internal class SearchGamesSourceProvider(
    private val repo: GamesRepositoryImpl,
    private val search: String?,
    private val onlyFree: Boolean,
    private val genres: List<String>,
    private val launchers: List<String>,
    private val onlyGamepadSupport: Boolean,
    private val sort: SortType,
) : () -> PagingSource<Int, RepoGame> {
    override fun invoke(): PagingSource<Int, RepoGame> =
        GamesFilterPagingSource(
            gamesDao = repo.gamesDao,
            api = repo.cloudApi,
            query = search,
            freeOnly = onlyFree,
            genres = genres,
            launchers = launchers,
            gamepadOnly = onlyGamepadSupport,
            sort = sort,
        )
}
