package com.vk.stat.scheme

/**
 * Where a search was run, carried as a field of the search payload.
 */
class SearchContext {
    class SearchContextAdapter : SchemeTypeAdapter<SearchContext>(SearchContext::class.java)
}
