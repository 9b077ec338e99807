package games.my.cloud.repositories.games

import androidx.paging.PagingSource

class SearchGamesSourceProvider(
    private val repo: GamesRepositoryImpl,
    private val search: String,
    private val onlyFree: Boolean,
    private val genres: List<String>,
    private val launchers: List<String>,
    private val onlyGamepadSupport: Boolean,
    private val sort: SortType,
) : () -> PagingSource<Int, RepoGame> {
    /**
     * Each call builds a new source with the same filters and sort, so every refresh starts a
     * fresh query.
     */
    override fun invoke(): PagingSource<Int, RepoGame> =
        GamesFilterPagingSource(
            dao = repo.gamesDao,
            api = repo.api,
            search = search,
            onlyFree = onlyFree,
            genres = genres,
            launchers = launchers,
            onlyGamepadSupport = onlyGamepadSupport,
            sort = sort,
        )
}
