package com.vk.lists

import android.os.Handler
import android.os.Looper

/**
 * Loads a list page by page into a [RecyclerPaginatedView]: the first page once bound, the next
 * one when the list is scrolled or laid out to within [prefetchThreshold] items of its end, while
 * [canLoadMore]. Pages come from the builder's [PagedDataProvider], which answers through
 * [onPageLoaded] or [onPageFailed] on the main thread.
 */
class PaginationHelper private constructor(builder: Builder) {

    interface PagedDataProvider {
        /**
         * Loads [pageSize] items from [offset] into the list's adapter, then reports to [helper].
         */
        fun loadPage(helper: PaginationHelper, offset: Int, pageSize: Int)
    }

    /**
     * Tells whether the list shows anything, to choose between the items and the empty state.
     */
    interface DataInfoProvider {
        fun isEmpty(): Boolean
    }

    class PaginationScrollHandler(val paginationHelper: PaginationHelper) : ScrollStateHandler {
        var scrollState = 0
            private set

        override fun setScrollState(state: Int) {
            scrollState = state
        }
    }

    class Builder(val dataProvider: PagedDataProvider) {
        var dataInfoProvider: DataInfoProvider? = null
            private set
        var pageSize = 30
            private set
        var prefetchThreshold = 5
            private set

        fun setDataInfoProvider(provider: DataInfoProvider?) = apply { dataInfoProvider = provider }

        fun setPageSize(size: Int) = apply { pageSize = size }

        fun setPrefetchThreshold(threshold: Int) = apply { prefetchThreshold = threshold }

        /**
         * Builds the helper, hooks it to [view]'s list and starts loading the first page.
         */
        fun buildAndBindDelegate(view: RecyclerPaginatedView): PaginationHelper =
            PaginationHelper(this).also { it.bind(view) }
    }

    private val dataProvider = builder.dataProvider
    private val dataInfoProvider = builder.dataInfoProvider
    val pageSize = builder.pageSize
    val prefetchThreshold = builder.prefetchThreshold

    var canLoadMore = true
        private set
    var isLoading = false

    /** Whether the last page came ([canLoadMore]'s opposite); clearing it lets the next page be asked. */
    var isEndReached: Boolean
        get() = !canLoadMore
        set(value) {
            canLoadMore = !value
        }

    /** The main thread's handler the list's reloads post to. */
    val handler = Handler(Looper.getMainLooper())

    /** How many items the loaded pages hold. */
    var offset = 0
        private set

    private var view: RecyclerPaginatedView? = null
    private val scrollHandler = PaginationScrollHandler(this)

    private fun bind(view: RecyclerPaginatedView) {
        this.view = view
        view.recyclerView.addOnScrollListener(PagingOnScrollListenerWrapper(scrollHandler))
        view.recyclerView.addOnLayoutChangeListener(PagingOnLayoutChangeListenerWrapper(scrollHandler))
        view.retryListener = { requestNextPage(false) }
        requestNextPage(false)
    }

    /**
     * Asks for the page after the loaded ones, unless one is loading or the last came. A request
     * not made by scrolling (the first page, a retry) shows the view's progress in place of the
     * list.
     */
    fun requestNextPage(fromScroll: Boolean) {
        if (isLoading || !canLoadMore) return
        isLoading = true
        if (!fromScroll) view?.showLoading()
        dataProvider.loadPage(this, offset, pageSize)
    }

    /** Asks for the next page as a retry does. */
    fun loadNext() = requestNextPage(false)

    /**
     * [count] items came; [hasMore] tells whether another page may follow.
     */
    fun onPageLoaded(count: Int, hasMore: Boolean) {
        isLoading = false
        offset += count
        canLoadMore = hasMore && count > 0
        val view = view ?: return
        val empty = dataInfoProvider?.isEmpty() ?: (offset == 0)
        if (empty) view.showEmpty(null) else view.showItems()
    }

    /**
     * The page failed: the first one shows the error with its retry, a later one leaves the items
     * shown and is asked again on the next scroll.
     */
    fun onPageFailed(error: Throwable) {
        isLoading = false
        if (offset == 0) view?.showError(error, null)
    }
}
