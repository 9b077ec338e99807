package games.my.cloud.repositories.games

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseGamesPagingSource<T : Any> : PagingSource<Int, T>() {
    abstract suspend fun fetchPage(page: Int, pageSize: Int): Pair<List<T>, Boolean>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        try {
            val (data, hasMore) = fetchPage(page, params.loadSize)
            // The first load covers three pages, so the next key skips ahead
            val nextKey = if (hasMore) {
                if (page == 1) page + 3 else page + 1
            } else {
                null
            }
            // Page 1 has nothing before it.
            val prevKey = if (page == 1) null else page - 1
            LoadResult.Page(data, prevKey, nextKey)
        } catch (t: Throwable) {
            // Any failure from fetchPage becomes an error result instead of being thrown to
            // Paging.
            LoadResult.Error(t)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Page numbers assume the page size of later loads, while a refresh loads the initial
        // size, so a refresh always starts again at page 1.
        return null
    }
}
